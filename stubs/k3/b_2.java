// Stand-in for libGDX AndroidApplication: an Activity that drives its listener on the main thread, one frame per Handler tick while resumed.
package k3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

public class b_2 extends Activity {
    /** ApplicationLogger */
    public static final class Logger {
        public void error(String tag, String message, Throwable exception) {
            Log.e(tag, message, exception);
        }
    }

    private static final long FRAME_MILLIS = 16;

    public backend.GameGraphics graphics;
    public r_2 input;
    public backend.GameAudio audio;
    public h_2 files;
    public q8.c_2 listener;
    /** log level and logger */
    public int k = 2;
    public Logger l = new Logger();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> runnables = new ArrayList<Runnable>();
    private final ArrayList<backend.LifecycleHandler> lifecycleListeners = new ArrayList<backend.LifecycleHandler>();
    private boolean running;
    private boolean created;
    private int width = -1, height = -1;
    private long lastFrameTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            handler.postDelayed(this, FRAME_MILLIS);
            renderFrame();
        }
    };

    public void addLifecycleListener(backend.LifecycleHandler lifecycleListener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(lifecycleListener);
        }
    }

    public void removeLifecycleListener(backend.LifecycleHandler lifecycleListener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.remove(lifecycleListener);
        }
    }

    /** debug(tag, message): the shipped calls had their arguments stripped, so there is nothing to print */
    public void m() {
    }

    /** postRunnable: runs on the main thread at the next frame */
    public void g(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
        if (graphics != null) {
            graphics.d();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lifecycle listeners and the game's resume run right here on the main thread inside
        // onResume; libGDX's backend defers them to the next frame on its render thread.
        if (created && listener != null) {
            for (backend.LifecycleHandler lifecycle : lifecycles()) {
                lifecycle.resume();
            }
            listener.resume();
        }
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        if (graphics != null) {
            graphics.d();
        }
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        if (created && listener != null) {
            for (backend.LifecycleHandler lifecycle : lifecycles()) {
                lifecycle.pause();
            }
            listener.pause();
            // As libGDX's backend: a finishing activity disposes the game in onPause.
            if (isFinishing()) {
                for (backend.LifecycleHandler lifecycle : lifecycles()) {
                    lifecycle.dispose();
                }
                listener.t();
                created = false;
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        running = false;
        handler.removeCallbacks(frame);
        super.onDestroy();
    }

    private ArrayList<backend.LifecycleHandler> lifecycles() {
        synchronized (lifecycleListeners) {
            return new ArrayList<backend.LifecycleHandler>(lifecycleListeners);
        }
    }

    /** One frame: create (first time), resize when the view changed size, posted runnables, input, then render when continuous or requested. */
    private void renderFrame() {
        if (listener == null || graphics == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (!created) {
            created = true;
            listener.p();
        }
        int w = graphics.getWidth(), h = graphics.getHeight();
        // The size change is found by comparing the view size every frame, and width and height
        // start at -1 so the first frame always resizes; libGDX reacts to the surface-changed
        // callback instead.
        if (w != width || h != height) {
            width = w;
            height = h;
            listener.B(w, h);
            graphics.d();
        }
        Runnable[] posted;
        synchronized (runnables) {
            posted = runnables.toArray(new Runnable[0]);
            runnables.clear();
        }
        for (Runnable runnable : posted) {
            runnable.run();
        }
        if (input != null) {
            input.processEvents();
        }
        if (graphics.takeRenderRequest()) {
            graphics.h = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            listener.A();
        }
    }
}
