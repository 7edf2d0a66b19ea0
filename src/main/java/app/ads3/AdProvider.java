/*
 * Base for banner sources. Subclasses build a BannerAd for a given size and may read their own
 * fields from JSON in configure. They also report a height, which ScmBannerView uses as a floor
 * when measuring.
 */
package app.ads3;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.AdCallback;
import app.core2.AppContext;
import app.core2.ThreadUtils;
import app.ads3.ScmBannerView.BannerAd;

public abstract class AdProvider {

	public static final class AdSize {
		public final int width;
		public final int height;

		public AdSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	public final Context context;

	public abstract BannerAd createView(Context context, AdSize size,
			AdCallback listener);

	public void configure(JSONObject config) throws JSONException {
	}

	/**
	 * The default is the scaled value of 90 on large screens and 50 otherwise. This is the same
	 * base that ScmBannerView uses for defaultHeight.
	 */
	public int getAdSize(Context context) {
		boolean largeScreen = ThreadUtils.isLargeScreen(context);
		return AppContext.scale(largeScreen ? 90.0F : 50.0F);
	}

	public AdProvider(Context context) {
		this.context = context;
	}

}
