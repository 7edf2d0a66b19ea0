/*
 * Adapts the result-holder interface to a client object: a failed result and a successful one both
 * make the same call on the client, cast to b1_2.
 */
package games.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b1_2;

public final class ResultAdapter implements com.google.android.gms.common.api.internal.d_2 {
    public final com.google.android.gms.common.internal.b_2.e_2 client;

    public ResultAdapter(com.google.android.gms.common.internal.b_2.e_2 callbacks) {
        this.client = callbacks;
    }

    @Override
    public final void setFailedResult(Status status) {
        ((b1_2) this.client).a();
    }

    @Override
    public final void setResult(Object result) {
        // Throws ClassCastException before the client is called if the result is not a Status.
        Status status = (Status) result;
        ((b1_2) this.client).a();
    }
}
