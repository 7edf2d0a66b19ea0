// Stands in for the AppBrain SDK's interstitial preload task (attaches the context to the builder's manager and preloads).
package app.config;

import android.content.Context;

import app.ui.q2_2;

public final class v_2 implements Runnable {
    public final u builder;
    public final Context context;

    public v_2(u builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    @Override
    public void run() {
        ((q2_2) builder.b.get()).preload(context);
    }
}
