// Stands in for the AppBrain SDK's remote settings lookup of a number (a = the value under key in the SDK's settings store, or the default when unset or not a number).
package app.ui;

import app.core2.PrefStore;
import app.core2.SdkPrefs;

public final class j0_2 {
    public static double a(String key, double defaultValue) {
        PrefStore settings = SdkPrefs.PrefsStore.getPrefs(SdkPrefs.INSTANCE.externalPrefs);
        String value = settings == null ? null : settings.getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
