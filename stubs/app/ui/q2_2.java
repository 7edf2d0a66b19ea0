// Stands in for the AppBrain SDK's interstitial manager: a preload succeeds on the main looper, no network; g(...) shows a loaded ad: presented, then dismissed.
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.u;
import app.config.w_2;
import r9.o;

public final class q2_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final u builder;
    private boolean loaded;

    public q2_2(u builder) {
        this.builder = builder;
    }

    public void preload(Context context) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                w_2 listener = builder.listener;
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    /** Shows the preloaded ad and answers true; with nothing loaded it answers false. */
    public boolean g(Context context, o.c_2 placement, double skipChance, Object extras) {
        if (!loaded) {
            return false;
        }
        loaded = false;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                w_2 listener = builder.listener;
                if (listener != null) {
                    listener.a();
                    listener.b(false);
                }
            }
        });
        return true;
    }
}
