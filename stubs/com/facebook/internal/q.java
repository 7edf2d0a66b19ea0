// Stands in for Facebook SDK FetchedAppSettingsManager: app settings kept in the SDK's preferences, no network.
package com.facebook.internal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import m4.SdkConfig;

public final class q {
    public static final String PREFS = "com.facebook.internal.preferences.APP_SETTINGS";

    /** Returns the stored settings of the app, or null when none are stored or they do not parse. */
    public static p_2 f(String applicationId, boolean forceRequery) {
        SharedPreferences prefs = SdkConfig.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString("com.facebook.internal.APP_SETTINGS." + applicationId, null);
        if (json == null) {
            return null;
        }
        try {
            return new p_2(new JSONObject(json).optString("restrictive_data_filter_params", null));
        } catch (JSONException e) {
            return null;
        }
    }
}
