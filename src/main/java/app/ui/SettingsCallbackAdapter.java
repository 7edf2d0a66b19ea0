/*
 * Listener that runs a wrapped Runnable and logs any Throwable with its stack trace instead of
 * rethrowing it, so one failing callback does not stop AppSettings.applyResponse from calling the
 * remaining listeners.
 */
package app.ui;

import android.util.Log;

/**
 * Wrapper for callback runnable that catches exceptions.
 */
public final class SettingsCallbackAdapter implements AppSettings.SettingsListener {
    public final Runnable callback;

    public SettingsCallbackAdapter(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onSettingsChanged() {
        try {
            callback.run();
        } catch (Throwable e) {
            Log.println(
                    Log.ERROR,
                    "AppBrain",
                    "Exception while running AppBrain Settings listener: " + e
            );
            e.printStackTrace();
        }
    }
}
