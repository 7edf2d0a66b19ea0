// Stands in for Play Billing's internal BillingHelper (logging and bundle helpers).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/**
 * Logs for the billing client and reads its response bundles.
 */
public final class zzb {
    private zzb() {
    }

    /** Logs a verbose line. */
    public static void zzn(String tag, String msg) {
        Log.v(tag, msg);
    }

    /** Logs a warning. */
    public static void zzo(String tag, String msg) {
        Log.w(tag, msg);
    }

    /** Logs a warning with its exception. */
    public static void zzp(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    /** The response code of a bundle: 0 when absent, 6 (error) for no bundle or a wrong type. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzo(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzo(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The debug message of a bundle, "" when absent. */
    public static String zzk(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object msg = bundle.get("DEBUG_MESSAGE");
        return msg == null ? "" : msg.toString();
    }

    /** The extras of a buy intent request. */
    public static Bundle zzf(z1.d_2 params, boolean isIabV9, boolean enablePending, boolean vrSupported, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        if (params.d != null && params.d.b != 0) {
            bundle.putInt("prorationMode", params.d.b);
        }
        if (isIabV9 && enablePending) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        if (params.g && vrSupported) {
            bundle.putBoolean("vr", true);
        }
        return bundle;
    }
}
