/*
 * Delivers capture data received through onCaptureData, wrapped in a snapshot result, to the
 * result holder given at construction.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class SnapshotCallback extends CallbackSupport.CallbackBase<Object> {
    public SnapshotCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onCaptureData(DataHolder dataHolder) {
        deliverResult(new CallbackSupport.SnapshotResult(dataHolder));
    }
}
