/*
 * A future that is completed from outside, by a value, an exception or another future. Each setter
 * tries to move the value slot from null with one compare-and-set. Only the first call succeeds,
 * and later calls return false. Linking to an unfinished future stores a placeholder that a
 * listener resolves later.
 */
package app.future;

import java.util.Objects;

public final class SettableFuture<V> extends AbstractFuture<V>
{
	public final boolean setException(Throwable throwable) {
		AbstractFuture.Failure failure = new AbstractFuture.Failure(Objects.requireNonNull(throwable));
		// Fails when the future is already set, cancelled or linked, leaving it unchanged.
		if (helper.compareAndSet(this, null, failure)) {
			complete(this);
			return true;
		} else {
			return false;
		}
	}

	public final boolean setFuture(t7.a_2<? extends V> future) {
		Objects.requireNonNull(future);

		Object localValue = this.value;

		if(localValue == null)
		{
			// An already finished source is copied at once, with no listener.
			if (future.isDone()) {
				Object doneValue = AbstractFuture.getDoneValue(future);
				if (!helper.compareAndSet(this, null, doneValue)) {
					return false;
				}
				complete(this);
				return true;
			}

			// The placeholder claims the slot before the listener is added, so a set racing with
			// this call loses.
			AbstractFuture.SetFuture setFuture = new AbstractFuture.SetFuture<>(this, future);
			if (helper.compareAndSet(this, null, setFuture)) {
				try {
					future.addListener(setFuture, DirectExecutor.INSTANCE);
				} catch (Throwable t) {
					// The listener could not be registered, so record the failure instead.
					AbstractFuture.Failure failure;
					try {
						failure = new AbstractFuture.Failure(t);
					} catch (Throwable ignored) {
						failure = AbstractFuture.Failure.FALLBACK;
					}

					// Replaces the placeholder only if it is still there; true is returned anyway
					// because the slot was claimed.
					helper.compareAndSet(this, setFuture, failure);
				}
				return true;
			}

			// Another thread won the race; the slot is read again to see whether that was a
			// cancellation.
			localValue = this.value;
		}

		if (localValue instanceof AbstractFuture.Cancellation) {
			// A cancelled future passes the cancel on to the source with the same interrupt flag.
			future.cancel(((AbstractFuture.Cancellation) localValue).wasInterrupted);
		}

		return false;
	}

	public final boolean set(V value) {
		// Null is stored as a sentinel because a null slot means not yet done.
		Object newValue = value == null ? AbstractFuture.NULL : value;

		if (helper.compareAndSet(this, null, newValue)) {
			complete(this);
			return true;
		} else {
			return false;
		}
	}
}
