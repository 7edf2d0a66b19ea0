// Stand-in for an R8-named class in androidx.lifecycle that the game uses as a Runnable run after its assets load (GameLifecycle passes (MatchGame, 1)).
package androidx.lifecycle;

public class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Runs once the assets are in; the tree shows no further work for the game's post-load hook. */
    @Override
    public void run() {
    }
}
