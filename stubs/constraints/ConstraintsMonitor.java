// Stands in for androidx.work WorkConstraintsTracker: passes controller results on to its callback.
package constraints;

import java.util.ArrayList;
import java.util.List;

import constraint.ConstraintController;

public class ConstraintsMonitor implements ConstraintController.Tracker {
    public final Object lock = new Object();
    public ConstraintsCallback callback;

    public ConstraintsMonitor(ConstraintsCallback callback) {
        this.callback = callback;
    }

    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // Forwards all ids; WorkConstraintsTracker drops ids failing any constraint.
                callback.onAllConstraintsMet(new ArrayList<String>(workSpecIds));
            }
        }
    }
}
