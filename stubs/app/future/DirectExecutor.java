// Stands in for androidx.work DirectExecutor: runs each task on the calling thread.
package app.future;

import java.util.concurrent.Executor;

enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
