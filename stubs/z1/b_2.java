// Stands in for Play Billing's BillingClientImpl: no network; the store answers from a small table in w_2.
package z1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.billing.PurchaseUpdateListener;

/**
 * The billing client. State b: 0 disconnected, 1 connecting, 2 connected, 3 closed. The flags i..s
 * are the features the connected service supports.
 */
public final class b_2 {
    public int b;
    public final String c = "stand-in";
    public final Handler d;
    public final z0.a_2<Context, v_2> e;
    public final Context f;
    public s_2 h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean s;
    /** The bound billing service, null while not connected. */
    public Object service;
    public ExecutorService executorService;
    /** Purchases the store has reported and that are not consumed yet. */
    final ArrayList<Purchase> owned = new ArrayList<>();

    public b_2(boolean enablePendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.r = enablePendingPurchases;
        this.d = new Handler(Looper.getMainLooper());
        this.f = context.getApplicationContext();
        v_2 receiver = new v_2(this, listener);
        this.e = new z0.a_2<>(f, receiver);
        receiver.c = e;
    }

    /** isReady: connected to a bound service. */
    public boolean F() {
        return b == 2 && service != null && h != null;
    }

    /** The handler answers go to: the caller's looper, else the main one. */
    public Handler G() {
        Looper looper = Looper.myLooper();
        return looper == null ? d : new Handler(looper);
    }

    /** The result when a request could not be started. */
    public e_2 H() {
        return b == 0 || b == 3 ? t_2.i : t_2.g;
    }

    /**
     * Runs callable on the client's thread; if it is not done within 95% of timeout, it is cancelled
     * and onTimeout runs on handler. Null when the task could not be started.
     */
    public <T> Future<T> I(Callable<T> callable, long timeout, final Runnable onTimeout, Handler handler) {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "PlayBillingLibrary");
                t.setDaemon(true);
                return t;
            });
        }
        try {
            final Future<T> future = executorService.submit(callable);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzo("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeout * 0.95));
            return future;
        } catch (Exception ex) {
            zzb.zzp("BillingClient", "Async task throws exception!", ex);
            return null;
        }
    }
}
