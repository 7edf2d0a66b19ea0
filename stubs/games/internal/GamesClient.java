// Stand-in for Google Play Games' internal client (GamesClientImpl): the bound IGamesService, if any, and the callback binders its calls carry.
package games.internal;

import android.os.DeadObjectException;
import android.os.IInterface;
import android.util.Log;

public class GamesClient {
    /** Set once a service is bound; the local stand-in of Play Games binds none. */
    public GamesService service;

    public boolean isConnected() {
        return service != null;
    }

    public IInterface getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }

    public static void handleRemoteException() {
        Log.w("GamesClientImpl", "service died");
    }

    public interface AccountHolder extends IInterface {
    }

    public interface GameHandle extends IInterface {
    }

    public interface InvitationHolder extends IInterface {
    }

    public interface MessageCallback extends IInterface {
    }

    public interface MessageHolder extends IInterface {
    }

    public interface MessageSentCallback extends IInterface {
    }

    public interface QuestHolder extends IInterface {
    }

    public interface RoomCallback extends IInterface {
    }

    public interface RoomRequest extends IInterface {
    }

    public interface RoomUpdateCallback extends IInterface {
    }

    public interface ScreenEvents extends IInterface {
    }

    public interface SnapshotListener extends IInterface {
    }

    public interface SortOptions extends IInterface {
    }

    public interface StatusFlagCallback extends IInterface {
    }

    public interface TimestampCallback extends IInterface {
    }
}
