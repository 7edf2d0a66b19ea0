// Stands in for the AppBrain SDK install-referrer receiver: keeps the referrer in the SDK prefs.
package cmn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;

public final class ReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        PrefStore prefs = SdkPrefs.INSTANCE.getSdkPrefs();
        if (referrer != null && prefs != null) {
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putString("ref", referrer);
            editor.apply();
        }
    }

    /** The stored referrer, or null when there is none or the prefs are not open yet. */
    public static String retrieve() {
        PrefStore prefs = SdkPrefs.INSTANCE.getSdkPrefs();
        return prefs == null ? null : prefs.getString("ref", null);
    }
}
