/*
 * Shared stateless list listener that ignores the metadata and list and calls onListUpdated on the
 * target, which must be a DataUpdateListener.
 */
package games.internal;

import java.util.ArrayList;

public final class DataListHandler implements CallbackSupport.ListDataListener {
    public static final DataListHandler instance = new DataListHandler();

    @Override
    public final void handle(Object listener, gamesdata.DataMetadata metadata, ArrayList list) {
        ((gamesdata.DataUpdateListener) listener).onListUpdated();
    }
}
