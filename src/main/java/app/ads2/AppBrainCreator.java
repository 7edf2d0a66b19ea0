package app.ads2;

import android.app.Activity;
import android.content.Context;

import app.ads2.InterstitialManager.Interstitial;
import app.ads2.InterstitialManager.InterstitialCreator;
import app.ads2.InterstitialManager.InterstitialLocation;

import app.config.u;
import app.config.v_2;
import app.config.w_2;

import java.util.Objects;

import r9.o;

import app.ui.j0_2;
import app.ui.q2_2;
import app.ui.t2_2;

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

		public final u appBrain;

		public AppBrainInterstitial(final Context context,
			InterstitialLocation location, boolean maybe, AdId adInfo)
		{
			super(location);
			this.context = context;
			this.maybe = maybe;
			// Only b, d and e drive the interstitial state; a and c do nothing.
			w_2 listener = new w_2()
			{
				@Override
				public final void a()
				{
				}

				@Override
				public final void b(boolean finished)
				{
					onClosed();
				}

				@Override
				public final void c()
				{
				}

				@Override
				public final void d()
				{
					onLoadSuccess();
				}

				@Override
				public final void e(w_2.a_2 error)
				{
					Objects.toString(error);
					onError();
				}
			};
			b2.e_2 platformInfo = new b2.e_2();
			u appBrain = new u(platformInfo);
			platformInfo.a("i_creator");
			appBrain.b(listener);
			this.appBrain = appBrain;
			// An explicit ad ID wins; without one, only the EXIT location gets a preset ID.
			if (adInfo != null)
				this.appBrain.a(adInfo);
			else if (location == InterstitialLocation.EXIT)
				this.appBrain.a(AdId.EXIT);
			// Loading starts in the constructor, as for the other interstitials.
			load();
		}

		@Override
		public final void load()
		{
			u appBrain = this.appBrain;
			SdkPrefs sdkState = SdkPrefs.INSTANCE;
			v_2 task = new v_2(appBrain, context);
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
			// The two modes differ only in the placement passed; both read iskip with a default of
			// 0.
			if (maybe)
			{
				Context context = this.context;
				q2_2 lazyRequest = (q2_2) appBrain.b.get();
				o.c_2 placement = t2_2.b(
					"offerwall", 86400, "intshsam");
				shown = lazyRequest.g(context,
					placement, j0_2.a("iskip", 0.0D), null);
			}
			else
			{
				Context context = this.context;
				u appBrain = this.appBrain;
				double iskip = j0_2.a(
					"iskip", 0.0D);
				shown = ((q2_2) appBrain.b
					.get()).g(context, null, iskip, null);
			}
			// When nothing was shown, onClosed still runs so the listener is not left waiting.
			if (!shown)
			{
				onClosed();
			}
		}
	}

	public AppBrainCreator(boolean maybe, AdId adInfo)
	{
		// A null adInfo passes the check.
		boolean interstitialId = adInfo == null || adInfo.interstitial;
		String message = "Not an interstitial adId: %s";
		if (!interstitialId)
		{
			// Formatting is guarded so a throwing toString on adInfo cannot abort construction.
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
