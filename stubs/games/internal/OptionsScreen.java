// Stand-in for the Play Games client's connection info parcel (a bundle and a binder).
package games.internal;

import android.os.Bundle;
import android.os.IBinder;

public final class OptionsScreen {
    public final Bundle bundle;
    public final IBinder binder;

    public OptionsScreen(Bundle bundle, IBinder binder) {
        this.bundle = bundle;
        this.binder = binder;
    }
}
