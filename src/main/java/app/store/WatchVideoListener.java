/*
 * Store-row click listener that shows a rewarded video for the app and then closes the store
 * screen at once.
 */
package app.store;

import app.game.screen.RewardedVideos;

public final class WatchVideoListener extends h4.d_2 {

    public final StoreScreen screen;

    public WatchVideoListener(StoreScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void b(a_2 event, e4.b_2 actor) {
        StoreScreen screen = this.screen;
        RewardedVideos.show(screen.app);
        screen.closeNow();
    }
}
