// Stands in for the AppBrain SDK's own banner load: it succeeds on the main thread with a blank banner, no network.
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.core2.AppContext;

public final class AdLoadTask {
    public final AdEvents.Listener listener;
    public final AdRequest request;

    public AdLoadTask(AdEvents.Listener listener, AdRequest request) {
        this.listener = listener;
        this.request = request;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded(new View(AppContext.getContext()));
            }
        });
    }
}
