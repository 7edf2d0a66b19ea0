// Stands in for the Play services ads helper that returns the AppOpsManager system service (e = getAppOpsManager).
package com.google.android.gms.internal.ads;

public final class u {
    public static Object e(android.content.Context context) {
        return context.getSystemService(android.content.Context.APP_OPS_SERVICE);
    }
}
