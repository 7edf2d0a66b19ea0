/*
 * Delivers player data received through onGameData, wrapped in a data holder result, to the result
 * holder given at construction.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerListCallback extends CallbackSupport.CallbackBase<players.PlayerLoader.LoadResult> {
    public PlayerListCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onGameData(DataHolder dataHolder) {
        deliverResult(new CallbackSupport.DataHolderResult(dataHolder));
    }
}
