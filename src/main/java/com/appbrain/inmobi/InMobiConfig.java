/*
 * Parses the JSON mediation parameters into an account ID and a numeric placement ID. It also
 * holds the process-wide flag that both InMobi adapters check so the SDK is initialized only once.
 */
package com.appbrain.inmobi;

import org.json.JSONException;
import org.json.JSONObject;

public final class InMobiConfig {
    /**
     * Static and unsynchronized; the adapters set it only after a successful InMobiSdk.init.
     */
    public static boolean initialized;

    public static AccountConfig parseConfig(String parameters) {
        try {
            JSONObject jsonObject = new JSONObject(parameters);
            String account = jsonObject.getString("accountId");
            // placementId is read as text and parsed as a long, so "12345" gives 12345L. Non-JSON
            // input, a missing key or a non-numeric value yields null, which both adapters treat
            // as a failed load.
            long placement = Long.parseLong(jsonObject.getString("placementId"));
            return new AccountConfig(account, placement);
        } catch (JSONException e) {
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static final class AccountConfig {
        public final String accountId;
        public final long placementId;

        public AccountConfig(String accountId, long placementId) {
            this.accountId = accountId;
            this.placementId = placementId;
        }
    }
}
