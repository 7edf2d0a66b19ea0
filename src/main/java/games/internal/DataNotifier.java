/*
 * For each target, takes metadata from the stored data holder and passes it to a data listener.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class DataNotifier extends CallbackSupport.Notifier {
    public final CallbackSupport.DataListener listener;

    public final DataHolder dataHolder;

    public DataNotifier(DataHolder dataHolder, CallbackSupport.DataListener dataListener) {
        this.listener = dataListener;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void notifyListener(Object target) {
        gamesdata.DataMetadata metadata = CallbackSupport.metadataOf(this.dataHolder);
        // Metadata comes first and the target second, the reverse of the holder and list
        // notifiers.
        this.listener.notifyData(metadata, target);
    }
}
