/*
 * Creates ad-backed interstitials for one ad unit ID. create() builds an AdmobInterstitial, whose
 * constructor starts a load at once. The load callback stores the delivered ad, attaches a
 * DismissCallback and reports success to the shared Interstitial state machine. A load failure
 * goes to onError, and a dismissal reaches onClosed through DismissCallback.
 */
package app.ads2;

import android.app.Activity;
import android.text.TextUtils;

import app.ads2.InterstitialManager.Interstitial;
import app.ads2.InterstitialManager.InterstitialCreator;
import app.ads2.InterstitialManager.InterstitialLocation;

import adsdk.LoadFailure;

import app.core2.Log2;

public final class AdmobCreator implements InterstitialCreator
{
	public static final int defaultCode = 0;

	public final String adUnitId;

	public AdmobCreator(String adUnitId)
	{
		this.adUnitId = adUnitId;
		// An empty ID only warns here; create() then returns null for every location.
		Log2.checkWarn("Provide ad unit ID", !TextUtils.isEmpty(adUnitId));
	}

	public static final class AdmobInterstitial extends Interstitial
	{
		public x5.a_2 interstitialAd;
		public final Activity activity;
		public final String unitId;

		public final class AdmobLoadCallback extends x5.b_2
		{
			// The interstitial this callback loads for
			final AdmobInterstitial outer = AdmobInterstitial.this;

			@Override
			public final void onAdFailedToLoad(LoadFailure error)
			{
				onError();
			}

			@Override
			public final void onAdLoaded(x5.a_2 ad)
			{
				AdmobInterstitial interstitial = AdmobInterstitial.this;
				// The ad is stored before onLoadSuccess because that call can invoke show() at
				// once when the state is SHOW_WHEN_READY, and show() uses interstitialAd.
				interstitial.interstitialAd = ad;
				ad.setFullScreenContentCallback(new DismissCallback(this));
				interstitial.onLoadSuccess();
			}
		}

		@Override
		public final void load()
		{
			// Drops the previous ad; interstitialAd stays null until onAdLoaded delivers the next
			// one.
			interstitialAd = null;
			n5.f_2.a_2 builder = new n5.f_2.a_2();
			n5.f_2 adRequest = new n5.f_2(builder);
			x5.b_2 callback = new AdmobLoadCallback();
			x5.a_2.load(activity, unitId, adRequest, callback);
		}

		public AdmobInterstitial(Activity activity, String unitId,
			InterstitialLocation location)
		{
			super(location);
			this.activity = activity;
			this.unitId = unitId;
			// Fields are assigned before load() because it reads activity and unitId.
			load();
		}

		@Override
		public final void show()
		{
			interstitialAd.show(activity);
		}
	}

	@Override
	public final Interstitial create(Activity activity,
		InterstitialLocation location)
	{
		String unitId = adUnitId;
		if (TextUtils.isEmpty(unitId))
			return null;
		return new AdmobInterstitial(activity, unitId, location);
	}
}
