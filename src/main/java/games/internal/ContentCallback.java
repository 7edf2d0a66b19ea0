/*
 * Wraps each data holder received through onDataX in a content result and delivers it to the
 * result holder passed at construction.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class ContentCallback extends CallbackSupport.CallbackBase<Object> {
    public ContentCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onDataX(DataHolder dataHolder) {
        deliverResult(new CallbackSupport.ContentResult(dataHolder));
    }
}
