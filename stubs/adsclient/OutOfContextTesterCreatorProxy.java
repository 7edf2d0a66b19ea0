// Stand-in for the Google Mobile Ads client's IOutOfContextTesterCreator proxy over a binder.
package adsclient;

import android.os.IBinder;
import android.os.IInterface;

public final class OutOfContextTesterCreatorProxy implements IInterface {
    public final IBinder remote;

    public OutOfContextTesterCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
