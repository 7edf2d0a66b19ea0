/*
 * For each target, reads a code and metadata from the stored data holder and passes both, together
 * with the target, to a holder listener.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class DataHolderNotifier extends CallbackSupport.Notifier {
    public final CallbackSupport.HolderListener listener;

    public final DataHolder dataHolder;

    @Override
    public final void notifyListener(Object target) {
        DataHolder dataHolder = this.dataHolder;
        int statusCode = dataHolder.e;
        // metadataOf is called on each notification, not once at construction.
        gamesdata.DataMetadata metadata = CallbackSupport.metadataOf(dataHolder);
        this.listener.deliver(target, statusCode, metadata);
    }

    public DataHolderNotifier(DataHolder dataHolder, CallbackSupport.HolderListener holderListener) {
        this.listener = holderListener;
        this.dataHolder = dataHolder;
    }
}
