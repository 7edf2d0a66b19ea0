package app.core2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

/** A bare activity that can own an UpdateDialogHelper in tests. */
public class HostActivity extends Activity implements KeyEventHost {
    @Override
    public void addListener(UpdateDialogHelper.LifecycleListener listener) {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean handleKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void removeListener(UpdateDialogHelper.LifecycleListener listener) {
    }

    @Override
    public void clearListeners() {
    }
}
