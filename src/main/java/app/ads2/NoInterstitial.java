/*
 * Interstitial that is READY as soon as it exists and, when shown, closes at once so the caller's
 * listener gets onFinished(true).
 */
package app.ads2;

public final class NoInterstitial extends InterstitialManager.Interstitial
{
	public NoInterstitial(InterstitialManager.InterstitialLocation location)
	{
		super(location);
		onLoadSuccess();
	}

	@Override
	public final void load()
	{
		onLoadSuccess();
	}

	@Override
	public final void show()
	{
		onClosed();
	}
}
