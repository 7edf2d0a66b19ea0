package app.ads3;

import android.view.View;

import app.ads3.ScmBannerView.BannerAd;

/**
 * A banner a custom-event network has already loaded: it only hands out its view.
 */
public final class LoadedBannerAd implements BannerAd {
	public final View view;

	public LoadedBannerAd(View view) {
		this.view = view;
	}

	@Override
	public final View getView() {
		return view;
	}

	@Override
	public final void detach(View view) {
	}

	@Override
	public final void pause(View view) {
	}

	@Override
	public final void resume(View view) {
	}
}
