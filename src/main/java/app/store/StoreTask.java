/*
 * Runs one refresh chosen by kind: kind 0 refreshes a StoreScreen's items and any other kind
 * refreshes an ExperimentConfig. The target must match the kind, or the cast throws
 * ClassCastException.
 */
package app.store;

import experiments.ExperimentConfig;

public final class StoreTask implements Runnable {

    public final int kind;
    public final Object target;

    public StoreTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StoreScreen) target).refreshItems();
                break;
            default:
                ((ExperimentConfig) target).refresh();
                break;
        }
    }
}
