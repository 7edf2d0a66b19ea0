/*
 * Narrows work specs to those a subclass matches, keeps the shared tracker's listener set in step
 * with them, and tells a monitor whether the latest state meets the constraint. update rebuilds
 * trackedIds, joins or leaves the tracker and notifies; the tracker then pushes new states through
 * setState. The first controller registered on a tracker reads its initial state and starts it
 * tracking. isConstrained returning true means matched work must wait.
 */
package constraint;

import java.util.ArrayList;
import java.util.Collection;

import constraints.ConstraintsCallback;
import constraints.ConstraintsMonitor;
import constraints.StateListener;

import model.CoordinateMapper;

import trackers.ConstraintTracker;

import work.RetryingFuture;

/** A ConstraintController for a single element */
public abstract class ConstraintController<T> implements StateListener<T> {

    public final ConstraintTracker<T> tracker;
    /**
     * Ids of the specs that matched in the last update; callbacks receive this same list object,
     * which the next update clears and refills.
     */
    public final ArrayList trackedIds = new ArrayList();
    public Tracker listener;
    public T state;

    public ConstraintController(ConstraintTracker<T> constraintTracker) {
        tracker = constraintTracker;
    }

    public abstract boolean matches(CoordinateMapper workSpec);

    public abstract boolean isConstrained(T t);

    @Override
    public final void setState(T t) {
        state = t;
        notifyListener(listener, t);
    }

    public final void update(Collection<CoordinateMapper> collection) {
        trackedIds.clear();
        for (CoordinateMapper matchingWorkSpec : collection) {
            if (matches(matchingWorkSpec)) {
                trackedIds.add(matchingWorkSpec.id);
            }
        }
        // With no matching specs the controller leaves the tracker; e.g. three specs of which two
        // match leave two ids here and take the else branch.
        if (trackedIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts tracking.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        RetryingFuture logger = RetryingFuture.getInstance();
                        int tag = ConstraintTracker.TAG;
                        String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState);
                        logger.log();
                        constraintTracker.startTracking();
                    }
                    // Runs only when this controller was newly added, so a repeat update while
                    // already registered goes straight to the notify below.
                    setState(constraintTracker.currentState);
                }
            }
        }
        // Notifies with the last stored state even when nothing was added; after an empty match
        // notifyListener does nothing.
        notifyListener(listener, state);
    }

    public final void notifyListener(Tracker tracker, T t) {
        if (!trackedIds.isEmpty()) {
            if (tracker != null) {
                // A null state is reported as not met, like a constrained one. The listener must
                // be a ConstraintsMonitor or the casts fail.
                if (t != null && !isConstrained(t)) {
                    ((ConstraintsMonitor) tracker).onConstraintMet(trackedIds);
                } else {
                    ConstraintsMonitor monitor = (ConstraintsMonitor) tracker;
                    synchronized (monitor.lock) {
                        ConstraintsCallback callback = monitor.callback;
                        if (callback != null) {
                            callback.onAllConstraintsNotMet(trackedIds);
                        }
                    }
                }
            }
        }
    }

    public interface Tracker { }
}
