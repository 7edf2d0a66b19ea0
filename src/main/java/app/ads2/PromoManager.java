/*
 * Loads the promoted-app list from the "scm_promotions" JSON into a PromoConfig. The JSON is read
 * first from default shared preferences and then from the AppInfo metaData bundle. The new
 * PromoConfig replaces the volatile config field in one assignment. Construction posts a
 * TaskDispatcher, then loads synchronously. toPackageName expands short app codes into package
 * names.
 */
package app.ads2;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import app.config.TaskDispatcher;

import app.support.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.p3_2;

import app.core2.AppContext;
import app.core2.AppInfo;

public final class PromoManager
{
	public static final class PromoApp
	{
		public String packageName;
		public String imageUrl;
		public String hrefUrl;
		public String overlayUrl;
	}

	public static final class PromoConfig
	{
		public p3_2 params;
		public final ArrayList apps = new ArrayList();
		/**
		 * Stays 2 unless the JSON's "select" is "random", which sets 1.
		 */
		public int selectMode = 2;
	}

	public static final class PromoLink
	{
		public String packageName;
		public String name;
		public PromoClickHandler clickHandler;
	}

	public static PromoManager instance;
	public volatile PromoConfig config;

	public PromoManager()
	{
		AppUtils.getDispatcher().post(new TaskDispatcher(this, 1));
		loadConfig();
	}

	public final void loadConfig()
	{
		PromoConfig config = new PromoConfig();
		String configData = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext()).getString("scm_promotions", null);
		if (TextUtils.isEmpty(configData)) {
			Bundle metaData = AppInfo.get().metaData;
			configData = metaData == null ? null : metaData.getString("scm_promotions");
		}
		// A value of "disabled" yields a config with no apps.
		if (TextUtils.isEmpty(configData) || configData.equals("disabled"))
			configData = null;
		if (!TextUtils.isEmpty(configData)) {
			try {
				JSONObject json = new JSONObject(configData);
				JSONArray apps = json.optJSONArray("apps");
				if (apps != null) {
					for (int i = 0; i < apps.length(); i++) {
						JSONObject appJson = apps.getJSONObject(i);
						String packageName = toPackageName(appJson.getString("pkg"));
						PromoApp app = new PromoApp();
						// name is required but not kept: a missing one throws and stops parsing at
						// that entry.
						appJson.getString("name");
						app.packageName = packageName;
						app.imageUrl = appJson.optString("img", null);
						app.hrefUrl = appJson.optString("href", null);
						app.overlayUrl = appJson.optString("overlay", null);
						config.apps.add(app);
					}
				}

				// select is read after the apps, so a JSON error in any app entry leaves
				// selectMode at 2.
				String selectMode = json.optString("select", "");
				if (selectMode.equals("random")) {
					config.selectMode = 1;
				}
			} catch (JSONException e) {
				// An invalid configuration leaves the remaining entries out
			}
		}
		this.config = config;
	}

	/**
	 * For example, "at/x" gives the games prefix plus x, and "scm/x" or a dotless "x" gives the
	 * studio prefix plus x. Other slashed codes and dotted names are returned unchanged.
	 */
	public static String toPackageName(String code) {
		String packagePrefix = "com.example.studio.";
		if (code.contains("/")) {
			String[] parts = code.split("/");
			if (parts[0].equals("at")) {
				packagePrefix = "com.example.games.";
			} else if (!parts[0].equals("scm")) {
				return code;
			}
			return packagePrefix + parts[1];
		}
		if (!code.contains("."))
			return packagePrefix + code;
		return code;
	}
}
