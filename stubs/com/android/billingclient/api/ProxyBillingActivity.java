// Stands in for Play Billing's ProxyBillingActivity: no store UI, the flow ends as the user cancelling.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hosts the purchase flow. Without a store to pay in, it answers USER_CANCELED (1) to the client's
 * receiver and closes.
 */
public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        result.setPackage(getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "User canceled.");
        sendBroadcast(result);
        finish();
    }
}
