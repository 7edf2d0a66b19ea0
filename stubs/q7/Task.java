// Stands in for Play services tasks Task: a result that completes once and tells its listeners.
package q7;

import java.util.ArrayList;

/**
 * finish records a single outcome under the lock, then runs a snapshot of the waiting listeners
 * outside it; a listener added later runs at once on the caller's thread.
 */
public final class Task<T> {
    private final ArrayList<OnCompleteListener<T>> listeners = new ArrayList<OnCompleteListener<T>>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        // Play services throws RuntimeExecutionException on failure and IllegalStateException
        // while incomplete; this throws IllegalStateException on failure and returns null while
        // incomplete.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public <R> Task<R> continueWithTask(final a_2<T, Task<R>> continuation) {
        final g_2<R> next = new g_2<R>();
        addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> done) {
                try {
                    continuation.then(done).addOnCompleteListener(new OnCompleteListener<R>() {
                        @Override
                        public void onComplete(Task<R> inner) {
                            if (inner.isSuccessful()) {
                                next.b(inner.getResult());
                            } else {
                                next.a(inner.getException());
                            }
                        }
                    });
                } catch (Exception e) {
                    next.a(e);
                }
            }
        });
        return next.task;
    }

    boolean finish(T value, Exception failure) {
        ArrayList<OnCompleteListener<T>> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<OnCompleteListener<T>>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : toRun) {
            listener.onComplete(this);
        }
        return true;
    }

    /** Called once the task has a result or a failure. */
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }
}
