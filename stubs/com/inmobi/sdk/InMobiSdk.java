// Stands in for the InMobi SDK entry point: init records the account id, no network.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    public static volatile String accountId;

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }
}
