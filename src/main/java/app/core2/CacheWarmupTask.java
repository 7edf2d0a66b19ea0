/*
 * Runnable that calls get() on the given AppInfo's deviceIds and discards the value, so that
 * lookup runs on whichever thread executes it.
 */
package app.core2;

public final class CacheWarmupTask implements Runnable {
    public final AppInfo config;

    public CacheWarmupTask(AppInfo config) {
        this.config = config;
    }

    @Override
    public final void run() {
        config.deviceIds.get();
    }
}
