// Stand-in for the libGDX LifecycleListener AndroidApplication registers: pauses and resumes the app's audio.
package backend;

public class LifecycleHandler {
    public final k3.b_2 app;

    public LifecycleHandler(k3.b_2 app) {
        this.app = app;
    }

    public void pause() {
        if (app.audio != null) {
            app.audio.pause();
        }
    }

    public void resume() {
        if (app.audio != null) {
            app.audio.resume();
        }
    }

    public void dispose() {
        if (app.audio != null) {
            app.audio.dispose();
        }
    }
}
