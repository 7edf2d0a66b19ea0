/*
 * Runs one of two actions, chosen by kind. Kind 0 shows the overlay on an activity tracker's
 * activity; any other value posts an exit task to the main thread for a match game's screen
 * callbacks.
 */
package app.ui;

import app.core2.ThreadUtils;
import ads.AdCallbacks;
import ads.ExitTask;
import com.zalnonex.match.MatchGame;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                OverlayHelper.showOverlay(((SdkInitializer.ActivityTracker) target).activity);
                break;
            default:
                // The target must be a MatchGame whose screen.analytics is an AdCallbacks, or
                // these casts throw ClassCastException.
                final AdCallbacks callbacks = (AdCallbacks) ((MatchGame) target).screen.analytics;

                ThreadUtils.runOnMainThread(new ExitTask(0, callbacks, callbacks.secondaryActivity));
                break;
        }
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
