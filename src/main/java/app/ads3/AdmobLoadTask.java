/*
 * Runs a provider on behalf of a mediation listener. The request uses a 0×0 AdSize, which both
 * holder classes treat as having no fixed size. The outcome is then reported back to the listener.
 */
package app.ads3;

import android.content.Context;
import android.view.View;

import callbacks.AdCallback;
import app.core2.BackgroundTask;
import app.ads3.ScmBannerView.BannerAd;
import z5.b_2;

public final class AdmobLoadTask extends BackgroundTask<Void, Void, BannerAd> {

	public final b_2 listener;
	public final AdProvider provider;
	public final Context context;

	@Override
	public final BannerAd runInBackground(Void... params) {
		return provider.createView(context, new AdProvider.AdSize(0, 0),
				new AdCallback(listener, 1));
	}

	@Override
	public final void onPostResult(BannerAd ad) {
		b_2 l = listener;
		// A view goes to d, and no view goes to b(3). An exception thrown by getView or by d
		// itself is reported as b(0).
		try {
			View v = ad != null ? ad.getView() : null;
			if (v != null) {
				l.d(v);
			} else {
				// 3: no ad available
				l.b(3);
			}

		} catch (Exception e) {
			l.b(0);
		}
	}

	public AdmobLoadTask(b_2 listener, AdProvider provider,
			Context context) {
		this.listener = listener;
		this.provider = provider;
		this.context = context;
	}

}
