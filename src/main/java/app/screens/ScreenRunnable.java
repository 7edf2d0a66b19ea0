/*
 * Runnable that stores a MatchScreen as an AbstractGame; its run method does nothing.
 */
package app.screens;

import com.zalnonex.match.MatchScreen;

public final class ScreenRunnable implements Runnable {

    public final AbstractGame screen;

    public ScreenRunnable(MatchScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
    }

}
