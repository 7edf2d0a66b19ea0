// Stands in for Play Billing's SkuDetails (b = parsed JSON, a() = type).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it.
 */
public final class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product type ("inapp" or "subs"). */
    public String a() {
        return b.optString("type");
    }
}
