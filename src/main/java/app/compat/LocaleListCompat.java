/*
 * Wraps a LocaleWrapper so that equality, hashing and text all come from the wrapped object, and
 * offers an API 24 entry point for building platform LocaleList objects. Loading the class runs a
 * static block that builds an empty list. On API 24 and above it uses the platform class; below
 * that it uses the fallback type.
 */
package app.compat;

import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int EMPTY_SIZE;

    // Builds an empty locale list when the class is loaded.
    static {
        EMPTY_SIZE = 0;
        final Locale[] locales = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.newLocaleList(locales);
        } else {
            new LocaleListFallback(locales);
        }
    }

    public final LocaleWrapper delegate;


    public LocaleListCompat(final LocaleWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof LocaleListCompat &&
                delegate.equals(((LocaleListCompat) other).delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    public static final class Api24Impl {

        @DoNotInline
        public static LocaleList newLocaleList(final Locale... locales) {
            return new LocaleList(locales);
        }
    }
}
