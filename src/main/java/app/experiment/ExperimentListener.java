/*
 * Callbacks for a path, a property key and value, and a named event with its Bundle.
 */
package app.experiment;

import android.os.Bundle;

public interface ExperimentListener {
    void onPath(String str);

    void onProperty(String str, String str2);

    void onEvent(Bundle bundle, String str);
}
