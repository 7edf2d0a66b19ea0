// Stands in for androidx.work WorkManagerInitializer: the startup step that sets up WorkManager (nothing to set up here); no dependencies.
package androidx.work;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.startup.Initializer;

public final class WorkManagerInitializer implements Initializer<WorkManagerInitializer> {
    @Override
    public WorkManagerInitializer create(Context context) {
        return this;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
