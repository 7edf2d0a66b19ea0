/*
 * Creates a CustomEventBanner from a class named in the JSON config and waits briefly for a
 * banner. configure stores the class name and the extra string, and creates a Handler. createView
 * posts a DispatchTask to that handler, then blocks on a one-count latch for at most 500 ms.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import callbacks.AdCallback;
import app.core2.ThreadUtils;
import app.effects.DispatchTask;
import app.ads3.ScmBannerView.BannerAd;

public final class AdapterProvider extends AdProvider {

	public String clazz;
	public String extra;

	public Handler handler;

	@Override
	public final void configure(JSONObject config) {
		clazz = config.optString("clazz");
		extra = config.optString("extra");
		// new Handler() binds to the looper of the thread that runs configure, and that thread
		// later runs the posted DispatchTask.
		handler = new Handler();
	}

	@Override
	public final BannerAd createView(final Context context, AdSize size,
			AdCallback listener2) {
		final Activity activity = ThreadUtils.getActivity(context);
		if (activity == null) {
			return null;
		}
		final CustomEventBanner adapter;
		try {
			// The class needs a public no-argument constructor. Any failure to load, create or
			// cast it makes createView return null.
			adapter = (CustomEventBanner) Class.forName(clazz).newInstance();
		} catch (Throwable e) {
			e.toString();
			return null;
		}
		final BannerAd[] result = new BannerAd[1];
		final CountDownLatch latch = new CountDownLatch(1);
		handler.post(new DispatchTask(AdapterProvider.this, adapter, activity,
				latch, result, context));
		try {
			// On timeout or interrupt, result[0] is returned as it stands, which is null unless a
			// banner arrived first. If this runs on the handler's own thread, the posted task
			// cannot run until the wait ends.
			latch.await(500L, TimeUnit.MILLISECONDS);
		} catch (InterruptedException ie) {
		}
		return result[0];
	}

	@Override
	public final int getAdSize(Context context) {
		return AdMobAppBrainBannerAdapter.calcAdSize(context).a(context);
	}

	public AdapterProvider(Context context) {
		super(context);
	}

}
