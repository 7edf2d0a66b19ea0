/*
 * Loads one banner for a ScmBannerView. runInBackground asks the provider for a BannerAd at the
 * view's configured size. onPostResult then runs only if the view still owns this task: it
 * attaches the ad's view at full size and posts the view's refreshRunnable.
 */
package app.ads3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cmn.EventTracker;
import app.core2.BackgroundTask;
import app.ads3.AdProvider.AdSize;
import app.ads3.ScmBannerView.BannerAd;

public final class AdLoadTask extends BackgroundTask<Void, Void, BannerAd> {

	public final ScmBannerView view;
	public final AdSize size;
	public final AdProvider provider;

	@Override
	public final BannerAd runInBackground(Void... params) {
		Context context = view.getContext();
		return provider.createView(context, size, null);
	}

	@Override
	public final void onPostResult(BannerAd ad) {
		// loadAd clears or replaces view.loadTask on teardown or reload, so a superseded task's
		// result is dropped here and the view is left untouched.
		if (this != view.loadTask) {
			return;
		}
		view.loadTask = null;
		View v = null;
		try {
			v = ad != null ? ad.getView() : null;
		} catch (Exception e) {
			EventTracker.logDebug("Exception in creating ad.", e);
		}
		if (v != null) {
			view.currentAd = ad;
			view.addView(v, FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
		}
		// The delay is posted whether or not an ad view was added. It comes from the settings that
		// loadAd set before starting this task.
		long sec = view.settings.refreshMillis;
		view.postDelayed(view.refreshRunnable, sec);
	}

	public AdLoadTask(ScmBannerView view, AdProvider provider, AdSize size) {
		this.view = view;
		this.provider = provider;
		this.size = size;
	}
}
