// Stands in for the Mobile Ads SDK's holder of the device's Android API level.
package adinternal;

import android.os.Build;

public final class SdkInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;
}
