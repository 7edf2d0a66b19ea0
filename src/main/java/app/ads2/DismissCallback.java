/*
 * Forwards the dismissal of a loaded full-screen ad to the owning AdmobInterstitial's onClosed,
 * which notifies its listener and may reload.
 */
package app.ads2;

import adsdk.FullScreenListener;

public final class DismissCallback extends FullScreenListener
{
	public final AdmobCreator.AdmobInterstitial.AdmobLoadCallback owner;

	public DismissCallback(AdmobCreator.AdmobInterstitial.AdmobLoadCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onDismissed()
	{
		owner.outer.onClosed();
	}
}
