// Stands in for the AppBrain SDK integration info: the integration mode and the app's signing-certificate hash.
package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class ContainerClickHandler {
    public static int mode;

    /** Hash of the first signing certificate, 0 when none can be read. */
    public static final class SignatureHolder {
        public static final int signature = read();

        @SuppressWarnings("deprecation")
        private static int read() {
            try {
                PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(
                        AppContext.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
                Signature[] signatures = info.signatures;
                return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
