// Stands in for androidx.core LocaleListInterface.
package app.compat;

import java.util.Locale;

public interface LocaleWrapper {
    Object unwrap();

    Locale get();
}
