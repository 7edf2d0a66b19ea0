/*
 * Decides where the game goes after a level is completed. When the level is not a multiple of 20,
 * the next level is unlocked, and the barrier for the completed level's group of 20 is not
 * unlocking, a first-time solve opens the map focused on the next level. A replay of a level in
 * that case starts the next level directly. Every other case returns to the main screen.
 */
package app.level;

import com.zalnonex.match.MatchGame;
import app.map.MapScreen;
import app.core2.Callback;
import app.core2.Log2;

public final class LevelCompletionHandler implements Callback {
    public final SolveRequest request;
    public final int completedLevel;
    public final boolean firstTimeSolved;

    public LevelCompletionHandler(SolveRequest request, int completedLevel, boolean firstTimeSolved) {
        this.request = request;
        this.completedLevel = completedLevel;
        this.firstTimeSolved = firstTimeSolved;
    }

    @Override
    public final void accept(Object result) {
        LevelController manager = this.request.manager;
        // the last level of each group of 20 always returns to the main screen
        boolean shouldUnlock = (completedLevel != 0 && completedLevel % 20 == 0);
        if (!shouldUnlock) {
            MatchGame match = manager.game;
            UnlockBarriers store = match.actionStore;
            final int nextLevel = completedLevel + 1;
            if (store.isLevelUnlocked(nextLevel)) {
                UnlockBarriers store2 = match.actionStore;
                // Levels fall into blocks of 20: levels 1 to 20 give barrier 1, and level 21 gives
                // (21-1)/20+1 = 2.
                final int barrierId = (completedLevel - 1) / 20 + 1;
                if (store2.getBarrierState(barrierId) != UnlockBarriers.BarrierState.BARRIER_UNLOCKING) {
                    if (firstTimeSolved) {
                        Log2.checkWarn("firstTimeSolved, but nextLevel is solved (2)", match.services.getLevelScore(nextLevel) == null);
                        final float startY = MapScreen.pendingScroll;
                        boolean nextUnlocked = store2.isLevelUnlocked(nextLevel);
                        MapScreen.MapListener listener = manager.emptyCallback;
                        MapScreen screen;
                        if (nextUnlocked) {
                            screen = new MapScreen(match, Integer.valueOf(nextLevel), listener);
                        } else {
                            screen = new MapScreen(match, null, listener);
                        }
                        match.showScreen(screen);
                        return;
                    }
                    // A replayed level skips the map and starts the next level, passing null as
                    // the second argument.
                    manager.startLevel(match.levelSelector.getLevel(nextLevel), null);
                    return;
                }
            }
        }
        // This is reached for level 0, for multiples of 20, for a locked next level, or while the
        // barrier is unlocking.
        manager.showMainScreen();
    }
}
