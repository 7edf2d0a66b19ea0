/*
 * Returns the locale at index 0 of a platform LocaleList.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {

    public static Locale getFirstLocale(final LocaleList localeList) {
        return localeList.get(0);
    }
}
