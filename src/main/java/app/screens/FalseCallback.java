package app.screens;

import app.core2.Callback;

/**
 * Runnable that passes {@code false} to the callback.
 */
public final class FalseCallback implements Runnable {
    public final Callback callback;

    public FalseCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null callback throws here on run().
        callback.accept(Boolean.FALSE);
    }
}
