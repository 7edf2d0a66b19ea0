/*
 * Creates interstitials backed by an InterstitialBuilder, optionally with a fixed AdId and a maybe
 * flag that selects a placement-based show. Each AppBrainInterstitial wires the builder's listener
 * to the shared state machine. It loads on construction by queueing an ActivityAttacher on the
 * SdkPrefs main-thread queue. On show it asks the manager held in the builder's lazyRequest to
 * display, and a refused display is treated as a close.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.ads2.InterstitialManager.Interstitial;
import app.ads2.InterstitialManager.InterstitialCreator;
import app.ads2.InterstitialManager.InterstitialLocation;

import app.config.ActivityAttacher;
import app.config.InterstitialBuilder;
import app.config.InterstitialListener;
import app.config.PlatformInfo;

import java.util.Objects;

import app.api.AdOptions.AdRequest;

import app.ui.AdRequestFactory;
import app.ui.AppSettings;

import app.config.AdId;
import app.core2.Log2;
import app.core2.SdkPrefs;

public final class AppBrainCreator implements InterstitialCreator
{
	public static final int defaultCode = 0;

	public final boolean maybe;
	public final AdId adInfo;

	public static final class AppBrainInterstitial extends Interstitial
	{
		public final Context context;

		public final boolean maybe;

		public final InterstitialBuilder appBrain;

		public AppBrainInterstitial(final Context context,
			InterstitialLocation location, boolean maybe, AdId adInfo)
		{
			super(location);
			this.context = context;
			this.maybe = maybe;
			// Only onClose, onDismissed and onError drive the interstitial state; onLoad and onClick do nothing.
			InterstitialListener listener = new InterstitialListener()
			{
				@Override
				public final void onLoad()
				{
				}

				@Override
				public final void onClose(boolean finished)
				{
					onClosed();
				}

				@Override
				public final void onClick()
				{
				}

				@Override
				public final void onDismissed()
				{
					// A dismissal from the builder marks the interstitial loaded, moving it to
					// READY, or straight to show() if it was SHOW_WHEN_READY.
					onLoadSuccess();
				}

				@Override
				public final void onError(InterstitialListener.AdError error)
				{
					Objects.toString(error);
					AppBrainInterstitial.this.onError();
				}
			};
			PlatformInfo platformInfo = new PlatformInfo();
			InterstitialBuilder appBrain = new InterstitialBuilder(platformInfo);
			platformInfo.setPlatform("i_creator");
			appBrain.setListener(listener);
			this.appBrain = appBrain;
			// An explicit AdId wins; without one, EXIT gets AdId.EXIT and IN_APP keeps the
			// builder's own default.
			if (adInfo != null)
				this.appBrain.setAdId(adInfo);
			else if (location == InterstitialLocation.EXIT)
				this.appBrain.setAdId(AdId.EXIT);
			// load() runs last because it reads appBrain and context, which must already be set.
			load();
		}

		@Override
		public final void load()
		{
			InterstitialBuilder appBrain = this.appBrain;
			SdkPrefs sdkState = SdkPrefs.INSTANCE;
			ActivityAttacher task = new ActivityAttacher(appBrain, context);
			sdkState.checkInitialized();
			// Runs the task directly when it could not be queued
			if (!SdkPrefs.TaskQueue.tryEnqueue(sdkState.mainThreadTasks, task))
			{
				task.run();
			}
		}

		@Override
		public final void show()
		{
			boolean shown;
			// With maybe set, the show carries a placement built from "offerwall", 86400 and
			// "intshsam"; otherwise no placement is passed. Both branches read the "iskip"
			// setting, defaulting to 0.0.
			if (maybe)
			{
				Context context = this.context;
				app.ui.InterstitialManager lazyRequest = (app.ui.InterstitialManager) appBrain.lazyRequest.get();
				AdRequest placement = AdRequestFactory.create(
					"offerwall", 86400, "intshsam");
				shown = lazyRequest.show(context,
					placement, AppSettings.getDouble("iskip", 0.0D), null);
			}
			else
			{
				Context context = this.context;
				InterstitialBuilder appBrain = this.appBrain;
				double iskip = AppSettings.getDouble(
					"iskip", 0.0D);
				shown = ((app.ui.InterstitialManager) appBrain.lazyRequest
					.get()).show(context, null, iskip, null);
			}
			// When the manager declines to show, onClosed still runs, so the listener gets
			// onFinished(true). InterstitialManager.show has already set SHOWN, so an autoReload
			// interstitial reloads.
			if (!shown)
			{
				onClosed();
			}
		}
	}

	public AppBrainCreator(boolean maybe, AdId adInfo)
	{
		// A null adInfo counts as valid; a non-interstitial AdId only logs a warning and is still
		// stored and used.
		boolean interstitialId = adInfo == null || adInfo.interstitial;
		String message = "Not an interstitial adId: %s";
		if (!interstitialId)
		{
			try
			{
				message = String.format("Not an interstitial adId: %s", adInfo);
			}
			catch (RuntimeException e)
			{
				// Falls back to the unformatted message
			}
			Log2.logWarnMessage(message);
		}
		this.maybe = maybe;
		this.adInfo = adInfo;
	}

	@Override
	public final Interstitial create(Activity activity, InterstitialLocation location)
	{
		return new AppBrainInterstitial(activity,
			location, maybe, adInfo);
	}
}
