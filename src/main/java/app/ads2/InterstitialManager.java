/*
 * Decides whether and when to show interstitials, and defines the state machine that every
 * Interstitial shares. init() picks one InterstitialCreator per location from a preference string,
 * falling back to a string resource. createInterstitial() asks that creator for a preloading
 * Interstitial, and show() applies pacing rules before displaying one that is READY. An
 * Interstitial moves from LOADING to READY through onLoadSuccess, then to SHOWN when displayed,
 * and back to LOADING through reload() after a close or an ERROR. Each display time is stored in
 * the default shared preferences under "last_interstitial".
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.support.AppUtils;

import com.zalnonex.match.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.config.AdId;
import app.core2.AppInfo;
import app.core2.Log2;
import app.core2.p0_2;
import settings.AdSettings;

public final class InterstitialManager
{
	public static final class InterstitialConfig
	{
		/**
		 * Pause in seconds for unscheduled shows when the "interstitial_pause" setting is missing
		 * or not a number.
		 */
		public int defaultPauseSeconds = 60;
		/**
		 * thresholds are session ages in seconds (259200 is three days, 604800 seven).
		 * multipliers[i] is the pause in seconds for a session younger than thresholds[i], and the
		 * last multiplier applies beyond all thresholds.
		 */
		public int[] multipliers = { 300, 180, 120};
		public int[] thresholds = { 259200, 604800};
	}

	public enum InterstitialLocation
	{
		EXIT(R.string.interstitial_exit), IN_APP(R.string.interstitial_in_app);

		public final int stringResId;

		private InterstitialLocation(int stringResId)
		{
			this.stringResId = stringResId;
		}
	}

	public static abstract class Interstitial
	{
		public InterstitialListener listener;
		/**
		 * When true, onClosed reloads at once and onError schedules a retry.
		 */
		public boolean autoReload;
		public InterstitialState state = InterstitialState.LOADING;
		/**
		 * Seconds before the next retry after an error; grows by a factor of 1.2 per failure and
		 * returns to 60 on a successful load.
		 */
		public int retryDelaySeconds = 60;
		public final InterstitialLocation location;

		public abstract void load();
		public abstract void show();

		public final void onClosed()
		{
			InterstitialListener listener = this.listener;
			if (listener != null)
			{
				listener.onFinished(true);
			}
			if (this.autoReload)
			{
				// reload() acts only in SHOWN or ERROR, so a close during LOADING or READY leaves
				// the ad as it is.
				reload();
			}
		}

		public final void onError()
		{
			state = InterstitialState.ERROR;
			InterstitialListener listener = this.listener;
			if (listener != null)
			{
				listener.onFinished(true);
			}
			if (autoReload)
			{
				// Retries on the main looper after the current delay, then raises the delay: 60 s,
				// then 72, then 86 (86.4 truncated), then 103.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
				{
					@Override
					public final void run()
					{
						reload();
					}
				}, retryDelaySeconds * 1000L);
				double delay = retryDelaySeconds;
				retryDelaySeconds = (int) (delay * 1.2D);
			}
		}

		public final void onLoadSuccess()
		{
			retryDelaySeconds = 60;
			// A load that finishes while a show is pending displays at once and records the
			// display time, as show() does for a READY interstitial.
			if (state == InterstitialState.SHOW_WHEN_READY)
			{
				state = InterstitialState.SHOWN;
				PreferenceManager.getDefaultSharedPreferences(appContext).edit()
					.putLong("last_interstitial", System.currentTimeMillis())
						.apply();
				show();
			}
			else
			{
				state = InterstitialState.READY;
			}
		}

		public final void reload()
		{
			InterstitialState state = this.state;
			if (state == InterstitialState.SHOWN || state == InterstitialState.ERROR)
			{
				// The listener is dropped so the next show() supplies a fresh one and the old
				// caller is not notified again.
				listener = null;
				this.state = InterstitialState.LOADING;
				load();
			}
		}

		public Interstitial(InterstitialLocation location)
		{
			this.location = location;
		}
	}

	public static interface InterstitialListener
	{
		void onFinished(boolean show);
	}

	public static enum InterstitialState
	{
		LOADING, READY, ERROR, SHOW_WHEN_READY, SHOWN;
	}

	public static Context appContext;
	/**
	 * Maps each InterstitialLocation to its InterstitialCreator; stays null until the first init()
	 * fills it.
	 */
	public static HashMap creators;
	public static long earliestUse;
	public static volatile InterstitialConfig config;
	public static boolean enabled;
	public static volatile boolean useShownTime;

	static
	{
		// Built but not used; the default configuration applies
		InterstitialConfig fastConfig = new InterstitialConfig();
		fastConfig.thresholds = new int[] { 86400};
		fastConfig.multipliers = new int[] { 60, 30};
		fastConfig.defaultPauseSeconds = 10;
		config = new InterstitialConfig();
		enabled = true;
		useShownTime = true;
	}

	public static void init(Context context)
	{
		// The application context is refreshed on every call; the creator table and the preference
		// overrides are read only the first time.
		appContext = context.getApplicationContext();
		if (creators == null)
		{
			creators = new HashMap();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			for (InterstitialLocation location : InterstitialLocation.values())
			{
				String defaultConfig = context.getString(location.stringResId);
				String param = "interstitial_"
					+ location.name().toLowerCase(Locale.ENGLISH);
				String config = prefs.getString(param, defaultConfig);
				location.toString();
				InterstitialCreator creator;
				// Accepted forms are "none", "admob/<unit id>", or "appbrain" plus one separator
				// character and "maybe" or "always", optionally followed by "/<ad id>". Anything
				// else warns and falls back to no interstitials.
				if (config.equals("none"))
				{
					creator = new NoInterstitialCreator();
				}
				else if (config.startsWith("admob/"))
				{
					String adUnitId = config.substring(6);
					creator = new AdmobCreator(adUnitId);
				}
				else if (config.startsWith("appbrain")
					&& config.length() > 8)
				{
					// Skips "appbrain" and the single character after it. For example,
					// "appbrain_maybe/X" leaves "maybe/X", then "/X", and AdId.parse receives "X".
					String options = config.substring(9);
					String type;
					if (options.startsWith("maybe"))
					{
						type = "maybe";
					}
					else
					{
						type = "always";
						boolean always = options.startsWith("always");
						Log2.checkWarn(config.concat(" should be maybe | always"), always);
					}
					options = options.substring(type.length());
					AdId adId = options.startsWith("/")
						? AdId.parse(options.substring(1)) : null;
					creator = new AppBrainCreator(
						type.equals("maybe"), adId);
				}
				else
				{
					Log2.checkWarn(
						"Unrecognized interstitial config string: "
							+ config
							+ " (use 'none' if you don't want interstitials)", false);
					creator = new NoInterstitialCreator();
				}
				creators.put(location, creator);
			}
			enabled = prefs.getBoolean("ih_adenabled", enabled);
			earliestUse = prefs.getLong("ih_earliestuse", earliestUse);
		}
	}

	public static boolean show(Activity activity,
		Interstitial interstitial, boolean scheduled,
		InterstitialListener listener)
	{
		boolean adsEnab = AdSettings.instance.isEnabled();
		boolean requestShow = false;
		if (!adsEnab)
		{
			listener.onFinished(false);
			return false;
		}
		init(activity);
		Objects.toString(interstitial == null ? "null" : interstitial.state);
		if (activity.isFinishing())
		{
			Log2.logWarnMessage("Better not show an interstitial on a finishing Activity, use a closeListener to finish the Activity after the interstitial is closed.");
		}
		InterstitialState showWhenReady = InterstitialState.SHOW_WHEN_READY;
		InterstitialState state2 = InterstitialState.SHOWN;
		if (interstitial != null)
		{
			InterstitialState state = interstitial.state;
			// A pending or shown interstitial is refused. reload() then restarts only one in
			// SHOWN, leaving a SHOW_WHEN_READY one to finish its load.
			if (state == state2 || state == showWhenReady)
			{
				Log2.logWarnMessage("Don't try to show the same InterstitialData more than once. If the show method returns true, preload new data before calling show again.");
				interstitial.reload();
				listener.onFinished(false);
				return false;
			}
		}
		if (enabled)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
			long timeNow = System.currentTimeMillis();
			long lastInterstitial = prefs.getLong("last_interstitial", 0L);
			// Taking the minimum caps a future stored time at now, which makes the window 0. A
			// missing value of 0 makes the window the whole current epoch time, which passes any
			// pause.
			long timeShown = Math.min(timeNow, lastInterstitial);
			long sessionTimeBase = 0L;
			// Without useShownTime the base stays 0, so sessionTime equals the current time and
			// passes the threshold check.
			if (useShownTime)
			{
				p0_2.b();
				sessionTimeBase = p0_2.i;
			}
			long timeWindow = timeNow - timeShown;
			// Both values in milliseconds
			long pause;
			long timeThreshold;

			if (scheduled)
			{
				// The session start is the default shown time in milliseconds, or earliestUse when
				// that is positive and earlier.
				long latestUse = AppInfo.get().getDefaultShownTime() * 1000L;
				long earliestUse = InterstitialManager.earliestUse;
				long sessionStart = latestUse;
				if (earliestUse > 0L)
					sessionStart = Math.min(earliestUse, sessionStart);
				long sessionElapsed = timeNow - sessionStart;
				int sessionSeconds = (int) (sessionElapsed / 1000L);
				int multiplier = config.multipliers[(config.multipliers.length - 1)];
				int index = 0;
				// Picks the multiplier of the first threshold the session age is below. For
				// example, 100000 s is below 259200, so the pause is 300 s; 300000 s gives 180 s;
				// 700000 s passes both thresholds and keeps the last, 120 s.
				while (true)
				{
					if (index >= config.thresholds.length)
						break;
					if (sessionSeconds < config.thresholds[index])
					{
						multiplier = config.multipliers[index];
						break;
					}
					index++;
				}
				pause = multiplier * 1000L;

				// Sessions under one day (86400 s) need 30 s of session time; older ones fall
				// through to half the pause below.
				if (sessionSeconds < 86400)
					timeThreshold = 30 * 1000L;
				else
					timeThreshold = 0L;
			}
			else
			{
				String pauseSetting = AppUtils.getDispatcher().getStringValue("interstitial_pause", null);
				try
				{
					// The setting is in seconds, so "45" gives 45000 ms; a null or non-numeric
					// value throws, and the default applies.
					pause = (long) (Double.parseDouble(pauseSetting) * 1000.0D);
				}
				catch (Exception e)
				{
					pause = config.defaultPauseSeconds * 1000L;
				}
				timeThreshold = 0L;
			}
			// For example, a 300 s scheduled pause on an older session gives a 150000 ms
			// threshold, and the unscheduled 60 s default gives 30000 ms.
			if (timeThreshold == 0L)
				timeThreshold = pause / 2L;
			long sessionTime = timeNow - sessionTimeBase;
			requestShow = pause > 0L && timeWindow >= pause && sessionTime >= timeThreshold;
		}
		if (!requestShow)
		{
			listener.onFinished(false);
			return false;
		}
		InterstitialState state = InterstitialState.READY;
		if (interstitial != null && interstitial.state == state)
		{
			interstitial.listener = listener;
			// State and time are recorded before show() so that a synchronous close inside show()
			// sees SHOWN and can reload.
			interstitial.state = state2;
			PreferenceManager.getDefaultSharedPreferences(appContext).edit()
				.putLong("last_interstitial", System.currentTimeMillis())
					.apply();
			interstitial.show();
			return true;
		}
		Objects.toString(interstitial != null ? interstitial.state : "null");
		listener.onFinished(false);
		return false;
	}

	public interface InterstitialCreator
	{
		Interstitial create(Activity activity, InterstitialLocation location);
	}

	public static Interstitial createInterstitial(Activity activity,
		InterstitialLocation location)
	{
		init(activity);
		InterstitialCreator creator = (InterstitialCreator) creators.get(location);
		boolean hasCreator = creator != null;
		Log2.checkWarn("No creator for location " + location, hasCreator);
		// Disabled interstitials or a missing creator yield null, and AdmobCreator also returns
		// null for an empty unit ID.
		if (enabled && creator != null)
			return creator.create(activity, location);
		return null;
	}
}
