// Stands in for Play Billing's BillingServiceConnection.
package z1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * The connection to the billing service. On connect the client learns the service's features and
 * the listener hears OK; on a lost service the client is disconnected and the listener hears it.
 */
public final class s_2 implements ServiceConnection {
    public final Object lock = new Object();
    public c_2 listener;
    public boolean disconnected;
    private final b_2 client;

    public s_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        zzb.zzn("BillingClient", "Billing service connected.");
        // The stand-in serves requests in this process; the binder only marks the bound service.
        client.service = binder != null ? binder : new Binder();
        client.i = true;
        client.k = true;
        client.l = true;
        client.n = true;
        client.o = true;
        client.p = true;
        client.b = 2;
        synchronized (lock) {
            if (listener != null && !disconnected) {
                listener.a(t_2.h);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzo("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.b = 0;
        synchronized (lock) {
            if (listener != null) {
                listener.b();
            }
        }
    }
}
