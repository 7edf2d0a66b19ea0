/*
 * Builds a Status from the code given to onStatusAndFlag and delivers it in a status-flag result;
 * the boolean flag is not carried over.
 */
package games.internal;

import com.google.android.gms.common.api.Status;

public final class StatusFlagCallback extends CallbackSupport.CallbackBase<Object> {
    public StatusFlagCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onStatusAndFlag(int statusCode, boolean flag) {
        deliverResult(new CallbackSupport.StatusFlagResult(new Status(statusCode, null, null)));
    }
}
