/*
 * Builds AdProviders from JSON keyed by a type string. Four built-in names map to fixed classes,
 * and any other type is looked up in a registry of suppliers. An unknown type or any JSONException
 * yields a NullProvider. Every provider built here is configured from the same JSON object before
 * it is returned.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.AdCallback;
import app.config.AdId;
import app.core2.Log2;
import app.core2.ThreadUtils;
import app.ads3.ScmBannerView.BannerAd;

public final class ProviderFactory {

	public static final class MediationProvider extends AdProvider {
		public MediationProvider(Context context) {
			super(context);
		}

		public String id;

		@Override
		public final BannerAd createView(Context context2, AdSize size,
				AdCallback listener) {
			// An Activity is required. The holder builds the actual ad view only later, in
			// getView.
			Activity activity = ThreadUtils.getActivity(context2);
			if (activity != null) {
				return new ScmViewHolder(this, activity, size, context2);
			} else {
				Log2.logWarnMessage("ViewProvider context not an activity");
				return null;
			}
		}

		@Override
		public final void configure(JSONObject config) { 
			// A missing id becomes the empty string.
			this.id = config.optString("id", "");
		}

		@Override
		public final int getAdSize(Context context) {
			return AdMobAppBrainBannerAdapter
					.calcAdSize(context).a(context);
		}
	}

	public static final class NullProvider extends AdProvider {

		@Override
		public final void configure(JSONObject config) {
		}

		@Override
		public final BannerAd createView(Context context, AdSize size,
				AdCallback listener) {
			// Used for unknown or broken configs, so it never yields a banner.
			return null;
		}

		public NullProvider(Context context) {
			super(context);
		}

	}

	public static final class AdUnitProvider extends AdProvider {

		@Override
		public final BannerAd createView(Context context, AdSize size,
				AdCallback listener) {
			return new ContentBannerHolder(this, context, size);
		}

		@Override
		public final void configure(JSONObject config) throws JSONException {
			// getString throws when id is absent, and create then returns a NullProvider in place
			// of this provider.
			adUnit = AdId.parse(config.getString("id"));
		}

		public AdId adUnit;

		public AdUnitProvider(Context context) {
			super(context);
		}

	}

	public interface ProviderSupplier {
		AdProvider create();
	}

	/**
	 * The registry is consulted only after the four built-in names fail to match, so it cannot
	 * override them. Its suppliers receive no Context.
	 */
	public static final Map<String, ProviderSupplier> providerFactories = Collections
			.synchronizedMap(new HashMap<String, ProviderSupplier>());

	public static AdProvider create(Context context, JSONObject config) {
		try {
			AdProvider res;

			// A missing type throws JSONException. Matching is case-sensitive, so "multi" does not
			// select MultiProvider and goes to the registry instead.
			String type = config.getString("type");
			config.toString();
			if (type.equals("Multi")) {
				res = new MultiProvider(context);
			} else if (type.equals("mediation")) {
				res = new MediationProvider(context);
			} else if (type.equals("ad_adapt")) {
				res = new AdapterProvider(context);
			} else if (type.equals("appbrain_banner")) {
				res = new AdUnitProvider(context);
			} else {
				ProviderSupplier factory = providerFactories.get(type);
				if (factory != null) {
					res = factory.create();
				} else {
					config.toString();
					res = new NullProvider(context);
				}
			}
			// A JSONException from configure discards the partly configured provider and returns a
			// NullProvider. Other exceptions propagate to the caller.
			res.configure(config);
			return res;
		} catch (JSONException e) {
			return new NullProvider(context);
		}
	}
}
