/*
 * BannerAd for a MediationProvider. getView builds a new h_2 carrying the provider's id, a size,
 * and a request holding the stored keywords, then calls b with that request. The size comes from
 * the configured pixels or from calcAdSize. detach, pause and resume act only on h_2 views,
 * calling a, c and d respectively.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;

import java.util.Set;

import app.core2.AppContext;
import games.internal.AppConstants;
import keywords.KeywordStore;
import n5.f_2;
import n5.g_2;
import n5.h_2;
import n5.j_2;
import app.ads3.AdProvider.AdSize;
import app.ads3.ScmBannerView.BannerAd;

public final class ScmViewHolder implements BannerAd {
	public final Activity activity;
	public final AdSize size;
	public final Context context;
	public final ProviderFactory.MediationProvider settings;

	@Override
	public final void detach(View view) {
		if (view instanceof h_2) {
			h_2 adView = (h_2) view;
			adView.removeAllViews();
			adView.a();
		}
	}

	@Override
	public final void resume(View view) {
		if (view instanceof h_2) {
			((h_2) view).d();
		}
	}

	@Override
	public final void pause(View view) {
		if (view instanceof h_2) {
			((h_2) view).c();
		}
	}

	@Override
	public final View getView() {
		j_2 adView = new h_2(activity);
		adView.setAdUnitId(settings.id);
		int height;
		// Both axes must be positive for a fixed size. Otherwise, as with AdmobLoadTask's 0×0 size
		// or a width-only setting, calcAdSize picks the size.
		if (size.width > 0 && (height = size.height) > 0) {
			Object sizeConstant = g_2.i;
			// Pixel sizes are converted to dp; a non-zero size never rounds to zero
			float widthPx = size.width;
			// At a density of 3.0, a width of 960 px gives 320. A height of 1 px rounds to 0 and
			// is lifted to 1.
			int widthDp = Math.round(widthPx / AppContext.density);
			if (widthDp == 0) {
				if (widthPx > 0.0F) {
					widthDp = 1;
				} else if (widthPx < 0.0F) {
					widthDp = -1;
				}
			}
			float heightPx = height;
			int heightDp = Math.round(heightPx / AppContext.density);
			if (heightDp == 0) {
				if (heightPx > 0.0F) {
					heightDp = 1;
				} else if (heightPx < 0.0F) {
					heightDp = -1;
				}
			}
			adView.setAdSize(new g_2(widthDp, heightDp));
		} else {
			adView.setAdSize(AdMobAppBrainBannerAdapter
					.calcAdSize(context));
		}
		KeywordStore store = KeywordStore.INSTANCE;
		f_2.a_2 builder = new f_2.a_2();
		int limit = AppConstants.LIMIT;
		// A null or empty keyword set adds nothing to the request.
		Set<String> keywords = store.keywords.get();
		if (keywords != null && keywords.size() > 0) {
			for (String k : keywords) {
				builder.a.a.add(k);
			}
		}
		f_2 request = new f_2(builder);
		adView.b(request);
		return adView;
	}

	public ScmViewHolder(ProviderFactory.MediationProvider provider, Activity activity,
			AdSize size, Context context) {
		settings = provider;
		this.activity = activity;
		this.size = size;
		this.context = context;
	}

}
