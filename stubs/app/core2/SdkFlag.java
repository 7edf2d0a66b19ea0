// Stands in for the AppBrain SDK flags: the installed Play Store's version code, -1 without one.
package app.core2;

import android.content.pm.PackageManager;

public final class SdkFlag {
    @SuppressWarnings("deprecation")
    public static final LazyValue<Integer> playVersion = new LazyValue<Integer>(new Provider<Integer>() {
        @Override
        public Integer get() {
            try {
                return AppContext.getContext().getPackageManager().getPackageInfo("com.android.vending", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    });
}
