/*
 * Builds a ScreenEvents listener for a weakly held view and the options given at construction,
 * logging each attempt and wrapping the result in a common.Holder.
 */
package ads.tracking;

import android.view.View;

import selection.Factory;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class NativeDisplayTrackerFactory implements Factory<DisplayListener> {
    public final WeakReference viewRef;

    public final Map options;

    public @Override
    common.Holder<DisplayListener> create() {
        // Once the view has been garbage collected this yields null, and the null view is passed
        // on to the log and to ScreenEvents.
        View view = (View) viewRef.get();
        logging.Logger.logPrefixed(this, "[INFO] ", "Factory", "Attempting to create NativeDisplayTracker for " + logging.Logger.describeView(view));
        ScreenEvents tracker = new ScreenEvents(view, options);
        return new common.Holder<>(tracker);
    }

    public NativeDisplayTrackerFactory(final WeakReference viewRef, final Map options)
    {
        this.viewRef = viewRef;
        this.options = options;
    }
}
