/*
 * Creator chosen by init() for "none" and unrecognized configs; it returns a NoInterstitial for
 * any location.
 */
package app.ads2;

import android.app.Activity;

public final class NoInterstitialCreator implements InterstitialManager.InterstitialCreator
{
	@Override
	public final InterstitialManager.Interstitial create(Activity activity, InterstitialManager.InterstitialLocation location)
	{
		return new NoInterstitial(location);
	}
}
