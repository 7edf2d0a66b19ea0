package app.tasks;

import app.core2.AppInfo;

/**
 * A startup step posted to the main thread once the SDK's preferences are ready. Kind 3 (posted by
 * AppInitializer with the application) reads the app info the SDK's requests carry, so the package
 * manager and settings are read once, up front.
 */
public final class TaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunner(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            AppInfo.get();
        }
    }
}
