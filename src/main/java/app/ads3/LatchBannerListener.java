/*
 * Turns listener callbacks into a latch release for a waiting caller. Whichever of b or d comes
 * first releases the one-count latch. d also stores its view, wrapped in LoadedBannerAd, in the
 * shared one-slot array.
 */
package app.ads3;

import android.view.View;

import java.util.concurrent.CountDownLatch;

import app.ads3.ScmBannerView.BannerAd;
import z5.b_2;

public final class LatchBannerListener implements b_2 {

	public final BannerAd[] result;
	public final CountDownLatch latch;


	@Override
	public final void onAdClicked() {
	}

	@Override
	public final void b(int error) {
		latch.countDown();
	}

	@Override
	public final void d(View view) {
		// The slot is written before countDown, so a thread returning from await sees the stored
		// banner.
		result[0] = new LoadedBannerAd(view);
		latch.countDown();
	}
	
	public LatchBannerListener(CountDownLatch latch,
			BannerAd[] result) {
		this.latch = latch;
		this.result = result;
	}

}
