// Stand-in for the Play Games client's binder stub of its callback interface.
package games.internal;

import android.os.Binder;
import android.os.IBinder;

public abstract class GameActivityHostStub extends Binder implements GameActivityHost {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
