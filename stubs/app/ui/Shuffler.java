// Stands in for the AppBrain SDK's client-parameter builder: describes this app and device for a server request.
package app.ui;

import android.os.Build;

import app.core2.AppContext;
import app.proto.DeviceInfo;

public final class Shuffler {
    public boolean enabled;
    public boolean includeDetails;

    public Shuffler(boolean enabled) {
        this.enabled = enabled;
    }

    /** The app's package and, with includeDetails, the Android version. */
    public DeviceInfo build(Object extra, boolean forceDetails) {
        DeviceInfo.Builder builder = DeviceInfo.newBuilder();
        builder.m();
        DeviceInfo info = builder.b;
        info.packageName = AppContext.getContext().getPackageName();
        info.d |= 1;
        if (includeDetails || forceDetails) {
            info.sdkInt = Build.VERSION.SDK_INT;
            info.d |= 2;
        }
        return builder.k();
    }
}
