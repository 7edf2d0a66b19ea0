/*
 * Holds weighted child providers built from JSON. Each request works on a copy of the list and
 * draws one child at random in proportion to weight. A child that returns null is removed and the
 * draw repeats over the rest, with weights renormalized, until a banner comes back or the pool is
 * empty.
 */
package app.ads3;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.AdCallback;
import app.ads3.ScmBannerView.BannerAd;

public final class MultiProvider extends AdProvider {
	
	public static final class WeightedProvider {
		public double weight;
		public AdProvider provider;
	}

	public final ArrayList<WeightedProvider> entries = new ArrayList<WeightedProvider>();

	@Override
	public final void configure(JSONObject config) throws JSONException {
		// pw and pconf are paired by index over the length of pw. A shorter pconf throws
		// JSONException, which makes ProviderFactory.create return a NullProvider for the whole
		// config. Extra pconf entries are ignored.
		JSONArray weights = config.getJSONArray("pw");
		JSONArray cfgs = config.getJSONArray("pconf");
		for (int i = 0; i < weights.length(); ++i) {
			WeightedProvider w = new WeightedProvider();
			JSONObject cfg = cfgs.getJSONObject(i);
			w.provider = ProviderFactory.create(context, cfg);
			w.weight = weights.getDouble(i);
			entries.add(w);
		}
	}

	@Override
	public final BannerAd createView(Context context, AdSize size,
			AdCallback listener) {
		ArrayList<WeightedProvider> pool = new ArrayList<MultiProvider.WeightedProvider>(
				entries);
		while (pool.size() > 0) {
			double total = 0;
			for (WeightedProvider entry : pool) {
				total += entry.weight;
			}
			// r in [0,1) is spent against each normalized weight. Weights 1 and 3 give shares of
			// 0.25 and 0.75, so r = 0.3 leaves 0.05 after index 0 and goes negative at index 1.
			double r = Math.random();
			int i;
			for (i = 0; i < pool.size(); ++i) {
				r -= pool.get(i).weight / total;
				if (r < 0) {
					break;
				}
			}
			// Rounding can leave r at or above zero after the loop. If every weight is zero, each
			// share is 0/0 = NaN, no comparison succeeds, and the last entry is taken.
			if (i >= pool.size()) {
				i = pool.size() - 1;
			}
			AdProvider provider = pool.get(i).provider;
			BannerAd view = provider.createView(context, size, listener);
			if (view != null) {
				return view;
			}
			pool.remove(i);
		}
		return null;
	}

	public MultiProvider(Context context) {
		super(context);
	}
}
