// Stands in for androidx.work ConstraintTracker: holds a state and tells its listeners of changes.
package trackers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import constraints.StateListener;

public abstract class ConstraintTracker<T> {
    public static int TAG;
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet<StateListener<T>> listeners = new LinkedHashSet<StateListener<T>>();
    public T currentState;

    public ConstraintTracker(Context context) {
        appContext = context.getApplicationContext();
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /**
     * Unlike androidx.work, this class has no addListener, so nothing in it starts tracking or
     * seeds currentState when a first listener arrives.
     */
    public void removeListener(StateListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T newState) {
        synchronized (lock) {
            if (currentState == newState || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;
            for (StateListener<T> listener : new ArrayList<StateListener<T>>(listeners)) {
                listener.setState(currentState);
            }
        }
    }
}
