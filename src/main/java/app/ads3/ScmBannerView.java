/*
 * FrameLayout that shows one banner. loadAd runs on attach, detach, visibility changes and host
 * resume. While the view is attached, visible and unpaused, with no ad and no load running, loadAd
 * reloads stale SettingsCache entries for its two keys and starts an AdLoadTask. When the view is
 * detached or hidden, loadAd cancels the refresh, drops the task and removes the ad. Settings
 * drive measuring and margins, and pause and resume reach each WebView inside as well as the
 * current ad.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalnonex.match.MainActivityWithAds;

import org.json.JSONObject;

import app.core2.AppContext;
import app.core2.BackgroundTask;
import app.core2.KeyEventHost;
import app.core2.Log2;
import app.core2.ThreadUtils;
import app.core2.UpdateDialogHelper;
import tasks.TaskRunner;
import timing.Timing;
import app.ads3.AdProvider.AdSize;
import app.ads3.SettingsCache.Settings;

public final class ScmBannerView extends FrameLayout implements
		UpdateDialogHelper.LifecycleListener {

	public interface BannerAd {
		View getView();

		void detach(View view);

		void pause(View view);

		void resume(View view);
	}

	/**
	 * A width of NONE leaves the parent's width spec in force in onMeasure.
	 */
	public static final int NONE = 0;

	public final TaskRunner refreshRunnable = new TaskRunner(this, 5);

	public boolean attached;
	/**
	 * Null until loadAd reads the settings, and null again after teardown. While it is null,
	 * onMeasure uses defaultHeight and applyMargins uses zero margins.
	 */
	public SettingsCache.Settings settings;
	public final String settingsKey;
	public final String providerKey;
	public final int defaultHeight;

	/**
	 * Null when the context's activity is not a KeyEventHost. The view then does not register
	 * itself for that activity's lifecycle calls.
	 */
	public final KeyEventHost activity;
	public BannerAd currentAd;
	public boolean paused;

	/**
	 * Non-null only while a load runs. AdLoadTask compares itself to this field to decide whether
	 * its result is still wanted.
	 */
	public BackgroundTask<Void, Void, BannerAd> loadTask;
	/**
	 * The cache is shared by every banner view. Entries are therefore keyed by providerKey and
	 * settingsKey, and a single lastLoad time covers them all.
	 */
	public final SettingsCache cache = SettingsCache.INSTANCE;

	public ScmBannerView(MainActivityWithAds context, String providerKey,
			String settingsKey) {
		super(context, null, 0);
		// In layout preview, AppContext.density is read from the resources before defaultHeight is
		// computed. A gray label naming providerKey is shown instead of an ad.
		if (isInEditMode()) {
			Resources res = getContext().getResources();
			if (res != null) {
				AppContext.density = res.getDisplayMetrics().density;
			}
		}
		Activity a = ThreadUtils.getActivity(getContext());
		activity = a instanceof KeyEventHost ? (KeyEventHost) a : null;
		// The scaled value of 90 on large screens and 50 otherwise, matching AdProvider.getAdSize.
		defaultHeight = AppContext
				.scale(ThreadUtils.isLargeScreen(context) ? 90.0F : 50.0F);
		this.providerKey = providerKey;
		this.settingsKey = settingsKey;
		if (isInEditMode()) {
			TextView tv = new TextView(getContext());
			tv.setText(ScmBannerView.class.getSimpleName() + ": "
					+ providerKey);
			tv.setTextSize(12);
			tv.setTextColor(0xff000000);
			tv.setBackgroundColor(0xffcccccc);
			tv.setGravity(Gravity.CENTER);
			addView(tv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		} else {
			setFocusable(true);
			setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
			setClickable(true);
		}
	}

	public final void loadAd() {
		if (isInEditMode()) {
			return;
		}
		if (attached && getVisibility() == View.VISIBLE) {
			// If the view is paused, a load is running or an ad is shown, nothing changes. A new
			// ad is loaded only after currentAd has been cleared.
			if (!paused && loadTask == null) {
				if (currentAd == null) {
					removeCallbacks(refreshRunnable);
					SettingsCache cache = this.cache;
					Context context = getContext();
					final String providerKey = this.providerKey;
					String settingsKey = this.settingsKey;
					long now = System.currentTimeMillis();
					boolean cacheInvalid = !cache.providers
							.containsKey(providerKey);
					cacheInvalid |= !cache.settings.containsKey(settingsKey);
					// The cache is reloaded when either key is missing, when it is over 600000 ms
					// (10 minutes) old, or when it was filled before Timing.startTime. lastLoad is
					// shared across views: if entries loaded at minute 0 are joined by another
					// view's reload at minute 5, they stay valid until minute 15.
					cacheInvalid |= now > cache.lastLoad + 600000;
					cacheInvalid |= Timing.startTime > cache.lastLoad;
					if (cacheInvalid) {
						try {
							String str = cache.getMetaValue(context,
									settingsKey, "scmset");
							JSONObject obj = new JSONObject(str);
							// refresh is in seconds, so 30 becomes 30000 ms. A missing refresh
							// throws and the fallback below is used. Missing size and margin keys
							// become 0.
							long refreshMillis = obj.getInt("refresh") * 1000L;
							int width = cache.getIntSetting("width", obj);
							int height = cache.getIntSetting("height", obj);
							int marginTop = cache.getIntSetting("marginTop",
									obj);
							int marginBottom = cache.getIntSetting(
									"marginBottom", obj);
							Settings s = new Settings(width, height,
									marginTop, refreshMillis,
									marginBottom);
							cache.settings.put(settingsKey, s);
						} catch (Exception e) {
							Log2.logWarn("scmview settings", e);
							// The fallback has no fixed size or margins and a refresh delay of
							// 36,000,000 ms, which is ten hours.
							cache.settings.put(settingsKey, new Settings(0,
									0, 0, 36000L * 1000, 0));
						}

						// reload provider
						try {
							String str = cache.getMetaValue(context,
									providerKey, "scmpconf");
							JSONObject obj = new JSONObject(str);
							obj.toString();
							AdProvider provider = ProviderFactory.create(
									context, obj);
							cache.providers.put(providerKey, provider);
						} catch (Exception e) {
							Log2.logWarn("scmview provider config", e);
							// A NullProvider is cached, so this key shows no ad until the cache is
							// next invalidated.
							cache.providers.put(providerKey,
									new ProviderFactory.NullProvider(context));
						}
						cache.lastLoad = now;
					}

					settings = cache.settings.get(settingsKey);

					applyMargins(getLayoutParams());
					AdProvider provider = cache.providers.get(providerKey);
					// Sizes are the scaled values from getIntSetting, where 0 means the axis has
					// no fixed size.
					AdSize size = new AdSize(settings.width, settings.height);
					loadTask = new AdLoadTask(ScmBannerView.this, provider,
							size);
					loadTask.execute();
				}
			}
		} else {
			removeCallbacks(refreshRunnable);
			// Clearing loadTask makes a running AdLoadTask discard its result when it arrives.
			loadTask = null;
			this.settings = null;
			if (currentAd != null) {
				// The ad's view is child 0, the one that AdLoadTask added.
				currentAd.detach(getChildAt(0));
				currentAd = null;
				removeAllViews();
			}
		}
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// A positive settings width is imposed as EXACTLY, and otherwise the parent's spec is
		// kept. Height is always EXACTLY the larger of the settings height (or defaultHeight) and
		// the provider's getAdSize. For example, with no settings height on a normal screen,
		// scale(50) is used unless the provider reports more.
		int width = settings == null || settings.width <= 0 ? NONE
				: settings.width;
		int height = settings == null || settings.height <= 0 ? defaultHeight
				: settings.height;
		int widthSpec2 = width <= 0 ? widthSpec : MeasureSpec.makeMeasureSpec(
				width, MeasureSpec.EXACTLY);
		int actualHeight = height;
		// No provider is cached before the first load for this key, so only the settings height
		// applies until then.
		AdProvider provider = cache.providers.get(providerKey);
		if (provider != null) {
			int scmHeight = provider.getAdSize(getContext());
			actualHeight = Math.max(scmHeight, actualHeight);
		}
		int heightSpec2 = MeasureSpec.makeMeasureSpec(actualHeight,
				MeasureSpec.EXACTLY);
		super.onMeasure(widthSpec2, heightSpec2);
	}

	public static void pauseWebViews(ViewGroup parent) {
		// Walks nested groups depth-first. A WebView is paused, but its own children are not
		// visited.
		for (int i = 0; i < parent.getChildCount(); ++i) {
			View v = parent.getChildAt(i);
			if (v instanceof WebView) {
				((WebView) v).onPause();
			} else if (v instanceof ViewGroup) {
				pauseWebViews((ViewGroup) v);
			}
		}
	}

	public static void resumeWebViews(ViewGroup parent) {
		for (int i = 0; i < parent.getChildCount(); ++i) {
			View v = parent.getChildAt(i);
			if (v instanceof WebView) {
				((WebView) v).onResume();
			} else if (v instanceof ViewGroup) {
				resumeWebViews((ViewGroup) v);
			}
		}
	}

	@Override
	public final void onRestart() {
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onCreate() {
	}

	@Override
	public final void onDestroy() {
	}

	/**
	 * Only MarginLayoutParams receive margins, and other params pass through unchanged.
	 * super.setLayoutParams is called because this class's setLayoutParams routes back here.
	 */
	public final void applyMargins(ViewGroup.LayoutParams params) {
		if (params instanceof MarginLayoutParams) {
			((MarginLayoutParams) params).topMargin = settings == null ? 0
					: settings.marginTop;
			((MarginLayoutParams) params).bottomMargin = settings == null ? 0
					: settings.marginBottom;
		}
		super.setLayoutParams(params);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// attached is set before loadAd so that the load branch can run. paused is reset because a
		// newly attached view starts unpaused.
		attached = true;
		if (activity != null) {
			activity.addListener(this);
		}
		paused = false;
		loadAd();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// With attached false, loadAd takes the teardown branch.
		attached = false;
		if (activity != null) {
			activity.removeListener(this);
		}
		loadAd();
	}

	@Override
	public void onPause() {
		// paused blocks new loads in loadAd until onResume. The current ad and any pending refresh
		// are left in place.
		paused = true;
		pauseWebViews(this);
		if (currentAd != null) {
			currentAd.pause(getChildAt(0));
		}
	}

	@Override
	public void onResume() {
		paused = false;
		loadAd();
		resumeWebViews(this);
		if (currentAd != null) {
			currentAd.resume(getChildAt(0));
		}
	}

	@Override
	public void setVisibility(int visibility) {
		// super runs first so that loadAd sees the new visibility. Hiding the view tears the ad
		// down.
		super.setVisibility(visibility);
		loadAd();
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Every layout params assignment picks up the current settings' margins.
		applyMargins(params);
	}
}
