// Stands in for the AppBrain SDK's remote settings lookup of a number (a = the value under key, or the default when unset or not a number).
package app.ui;

import app.support.AppUtils;

public final class j0_2 {
    public static double a(String key, double defaultValue) {
        String value = AppUtils.getDispatcher().getStringValue(key, null);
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
