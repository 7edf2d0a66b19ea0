// Stands in for androidx.core LocaleListCompatWrapper: a locale list before API 24.
package app.compat;

import java.util.Arrays;
import java.util.Locale;

public final class LocaleListFallback implements LocaleWrapper {
    private final Locale[] locales;

    public LocaleListFallback(Locale... locales) {
        // Keeps nulls and duplicates, unlike the androidx.core wrapper, which throws on null and
        // drops duplicates.
        this.locales = locales.clone();
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public Locale get() {
        return locales.length > 0 ? locales[0] : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListFallback && Arrays.equals(locales, ((LocaleListFallback) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
