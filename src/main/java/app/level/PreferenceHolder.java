/*
 * Fetches the app's default SharedPreferences for the given context once, at construction, and
 * keeps it for reuse.
 */
package app.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceHolder {
    public final SharedPreferences prefs;

    public PreferenceHolder(Context activity) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }
}
