// Stands in for Facebook SDK FacebookSdk: the application id and context once the SDK is initialized.
package m4;

import android.content.Context;

import java.util.HashSet;

public final class SdkConfig {
    public static final HashSet<Throttle> throttles = new HashSet<Throttle>();
    public static volatile String applicationId;
    public static volatile Context applicationContext;

    public static synchronized void sdkInitialize(Context context, String appId) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
    }
}
