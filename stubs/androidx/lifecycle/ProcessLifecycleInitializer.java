// Stands in for androidx.lifecycle ProcessLifecycleInitializer: the startup step that sets up the process lifecycle owner (nothing to set up here); no dependencies.
package androidx.lifecycle;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.startup.Initializer;

public final class ProcessLifecycleInitializer implements Initializer<ProcessLifecycleInitializer> {
    @Override
    public ProcessLifecycleInitializer create(Context context) {
        return this;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
