/*
 * Receives the result of a device-local save and ignores both success and error, so save failures
 * never surface.
 */
package app.save;

import cloud.lanvotro.SnapshotStore;

import app.telemetry.Timing;

public final class NoOpCallback implements SnapshotStore.Callback<Timing> {
    @Override
    public void onSuccess(Timing progress) {
        // no-op
    }

    @Override
    public void onError(Exception e) {
        // Save errors are ignored.
    }
}
