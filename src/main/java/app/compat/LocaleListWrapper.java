/*
 * Adapts a platform LocaleList to the LocaleWrapper interface, passing equality, hashing and text
 * through to the list.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Wrapper for {@link android.os.LocaleList}.
 */
public final class LocaleListWrapper implements LocaleWrapper {

    public final LocaleList localeList;

    /**
     * Any argument that is not a LocaleList throws ClassCastException here, at construction.
     */
    public LocaleListWrapper(final Object localeList) {
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public final Object unwrap() {
        return localeList;
    }

    @Override
    public final boolean equals(final Object other) {
        // Compares against whatever the other wrapper unwraps to, so two wrappers around equal
        // lists are equal.
        return localeList.equals(((LocaleWrapper) other).unwrap());
    }

    @Override
    public final Locale get() {
        // The current locale is the list's first entry.
        return LocaleHelper.getFirstLocale(localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
