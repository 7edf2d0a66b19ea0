/*
 * Interface for a component that handles key events, exposes SharedPreferences, manages
 * LifecycleListener registrations and can be released.
 */
package app.core2;

import android.content.SharedPreferences;
import android.view.KeyEvent;

public interface KeyEventHost {
	void addListener(UpdateDialogHelper.LifecycleListener listener);

	void release();

	boolean handleKey(int keyCode, KeyEvent event);

	SharedPreferences getPrefs();

	void removeListener(UpdateDialogHelper.LifecycleListener listener);

	void clearListeners();
}
