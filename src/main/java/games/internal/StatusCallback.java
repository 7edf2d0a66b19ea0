/*
 * Builds a Status from the code given to onStatusAndBuffer and delivers it in a status result; the
 * buffer is not read.
 */
package games.internal;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends CallbackSupport.CallbackBase<Object> {
    public StatusCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onStatusAndBuffer(int statusCode, gamestatus.StatusBuffer buffer) {
        deliverResult(new CallbackSupport.StatusResult(new Status(statusCode, null, null)));
    }
}
