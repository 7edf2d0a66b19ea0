// Stands in for androidx.work TaskExecutor.
package executor;

public interface TaskExecutor {
    void executeOnBackgroundThread(Runnable runnable);
}
