// Stands in for androidx.work WorkConstraintsCallback.
package constraints;

import java.util.List;

public interface ConstraintsCallback {
    void onAllConstraintsMet(List<String> workSpecIds);

    void onAllConstraintsNotMet(List<String> workSpecIds);
}
