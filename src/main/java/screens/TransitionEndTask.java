package screens;

import com.zalnonex.match.MatchScreen;

/**
 * Runs when a screen transition has finished and the old screens are gone: requests a frame so
 * the stage is drawn without them.
 */
public final class TransitionEndTask implements Runnable {
    public final MatchScreen screen;

    public TransitionEndTask(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        c7.g_2.c.d();
    }
}
