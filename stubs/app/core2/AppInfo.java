// Stands in for the AppBrain SDK app/device info singleton: the app's version code, read from the package manager.
package app.core2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {
    public static volatile AppInfo instance;

    public final int versionCode;

    @SuppressWarnings("deprecation")
    private AppInfo(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        versionCode = version;
    }

    public static AppInfo get() {
        AppInfo info = instance;
        if (info == null) {
            synchronized (AppInfo.class) {
                info = instance;
                if (info == null) {
                    instance = info = new AppInfo(AppContext.getContext());
                }
            }
        }
        return info;
    }

    public static AppInfo getInstance() {
        return get();
    }
}
