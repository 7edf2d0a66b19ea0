// Stands in for androidx.work AbstractFuture: a value slot set once, with listeners run on completion.
package app.future;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import t7.a_2;

public abstract class AbstractFuture<V> implements a_2<V> {
    static final Object NULL = new Object();
    static final Helper helper = new Helper();

    volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<Object[]>();

    static final class Helper {
        boolean compareAndSet(AbstractFuture<?> future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }

    static final class Failure {
        static final Failure FALLBACK = new Failure(new Throwable("Failure occurred while trying to finish a future."));
        final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    static final class Cancellation {
        final boolean wasInterrupted;

        Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    static final class SetFuture<V> implements Runnable {
        final AbstractFuture<V> owner;
        final a_2<? extends V> future;

        SetFuture(AbstractFuture<V> owner, a_2<? extends V> future) {
            this.owner = owner;
            this.future = future;
        }

        @Override
        public void run() {
            if (owner.value == this && helper.compareAndSet(owner, this, getDoneValue(future))) {
                complete(owner);
            }
        }
    }

    static Object getDoneValue(a_2<?> future) {
        if (future instanceof AbstractFuture) {
            Object v = ((AbstractFuture<?>) future).value;
            return v instanceof SetFuture ? null : v;
        }
        try {
            Object v = future.get();
            return v == null ? NULL : v;
        } catch (CancellationException e) {
            return new Cancellation(false);
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (Throwable t) {
            return new Failure(t);
        }
    }

    /**
     * Unlike androidx, no afterDone hook runs here. An exception thrown by one listener's executor
     * also stops every later listener, where androidx catches and logs it and goes on.
     */
    static void complete(AbstractFuture<?> future) {
        ArrayList<Object[]> toRun;
        synchronized (future) {
            future.notifyAll();
            toRun = new ArrayList<Object[]>(future.listeners);
            future.listeners.clear();
        }
        for (Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
    }

    /**
     * Unlike androidx, a null listener or executor is not rejected up front. If the future is
     * still pending, it is stored and only fails once the future completes.
     */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean isDone() {
        Object v = value;
        return v != null && !(v instanceof SetFuture);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        if (v != null && !(v instanceof SetFuture)) {
            return false;
        }
        // Unlike androidx, cancelling with mayInterruptIfRunning interrupts no running task here.
        // The flag is only recorded in the Cancellation and passed on to an inner future.
        if (helper.compareAndSet(this, v, new Cancellation(mayInterruptIfRunning))) {
            if (v instanceof SetFuture) {
                ((SetFuture<?>) v).future.cancel(mayInterruptIfRunning);
            }
            complete(this);
            return true;
        }
        return false;
    }

    /**
     * Unlike androidx, an interrupt pending on the calling thread does not throw when the future
     * is already done; the value is returned instead.
     */
    @Override
    public V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return getValue();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return getValue();
    }

    @SuppressWarnings("unchecked")
    private V getValue() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL ? null : (V) v;
    }
}
