/*
 * For each target, takes metadata from the stored data holder and hands the target, metadata and
 * stored list to a list data listener such as DataListHandler.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public final class DataListNotifier extends CallbackSupport.Notifier {
    public final CallbackSupport.ListDataListener listener;

    public final DataHolder dataHolder;

    public final ArrayList list;

    public DataListNotifier(CallbackSupport.ListDataListener listDataListener, DataHolder dataHolder, ArrayList list) {
        this.listener = listDataListener;
        this.dataHolder = dataHolder;
        // Only the list reference is kept, so changes made to that list later are seen by later
        // notifications.
        this.list = list;
    }

    @Override
    public final void notifyListener(Object target) {
        gamesdata.DataMetadata metadata = CallbackSupport.metadataOf(this.dataHolder);
        ArrayList list = this.list;
        this.listener.handle(target, metadata, list);
    }
}
