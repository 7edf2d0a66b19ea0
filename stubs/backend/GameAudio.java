// Stand-in for libGDX AndroidAudio: sounds play as no-ops, so there is nothing to pause or release.
package backend;

public class GameAudio {
    public boolean paused;

    public GameAudio(android.content.Context context, BackendConfig config) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void dispose() {
    }
}
