/*
 * Process-wide store shared by ScmBannerViews. It holds per-key Settings and AdProviders under a
 * single lastLoad time. It also has helpers that read a config string from preferences or manifest
 * meta-data, and read scaled integers from JSON.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.AppContext;
import app.core2.MarketLauncher;

public final class SettingsCache {

	public static final class Settings {
		public final int width;
		public final int height;
		public final int marginTop;
		public final int marginBottom;
		/**
		 * The delay before the view's refreshRunnable is posted after a load. The constructor
		 * takes this value fourth, before marginBottom.
		 */
		public final long refreshMillis;

		public Settings(int width, int height, int marginTop,
				long refreshMillis, int marginBottom) {
			this.refreshMillis = refreshMillis;
			this.width = width;
			this.height = height;
			this.marginTop = marginTop;
			this.marginBottom = marginBottom;
		}
	}

	public static final SettingsCache INSTANCE = new SettingsCache();

	public final HashMap<String, Settings> settings = new HashMap<String, Settings>();
	public final HashMap<String, AdProvider> providers = new HashMap<String, AdProvider>();
	public long lastLoad;

	/**
	 * Looks in the default SharedPreferences under key first, then in manifest meta-data under
	 * key. Only if key is longer than defKey2 and starts with it does it fall back to meta-data
	 * under defKey2. For example, scmset_top with no entry of its own falls back to scmset. Any
	 * exception, including absent meta-data, leaves the result null.
	 */
	public static String getMetaValue(Context context, String key,
			String defKey2) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		String res = pref.getString(key, null);
		if (res == null) {
			PackageManager pm = MarketLauncher.packageManager();
			try {
				ApplicationInfo ai = pm
						.getApplicationInfo(context.getPackageName(),
								PackageManager.GET_META_DATA);
				res = ai.metaData.getString(key);
				if (res == null && !key.equals(defKey2)
						&& key.startsWith(defKey2)) {
					res = ai.metaData.getString(defKey2);
				}
			} catch (Exception e) {
			}
		}
		return res;
	}

	public static int getIntSetting(String key, JSONObject jobj)
			throws JSONException {
		int res = 0;
		// A missing key yields 0, unscaled. A present value goes through AppContext.scale, and a
		// non-integer value throws JSONException.
		if (jobj.has(key)) {
			res = AppContext.scale(jobj.getInt(key));
		}
		return res;
	}

}
