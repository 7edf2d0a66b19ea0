/*
 * Binder receiving side for the games client interface, built on the client descriptor; its
 * replies come from the payload of the Evaluator subclass.
 */
package games.internal;

import android.os.Parcel;

import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzd;

public class GamesClientStub extends zza {
    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    // Only transaction 1001 is handled; it is answered by the Evaluator subclass
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1001) {
            // Only an Evaluator instance may reach this cast; any other subclass would throw
            // ClassCastException here.
            Evaluator evaluator = (Evaluator) this;
            // The no-exception marker goes before the payload so the reply is read as a success.
            reply.writeNoException();
            zzd.zzb(reply, evaluator.payload);
            return true;
        }
        return false;
    }
}
