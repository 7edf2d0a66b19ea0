/*
 * Derives level and barrier unlock state from stored star scores. Every 20 levels form a barrier,
 * and the level after each twentieth is playable only once that barrier is unlocked. A barrier
 * opens when the next level already has stars, when its number is in the progress builder's order
 * list, or when the star total up to the barrier reaches cumulativeMoves. The builder's stored
 * level then separates UNLOCKED from UNLOCKING. Every lookup casts the data source, so it must be
 * a GameProgressManager.
 */
package app.level;

import app.save.GameProgressManager;
import app.telemetry.GameState;
import app.telemetry.LevelScore;

import java.util.Collections;
import java.util.HashSet;

public final class UnlockBarriers {
    public final UnlockBarriers.BarrierField field;
    public final int maxLevel;

    public UnlockBarriers(UnlockBarriers.BarrierField dataSource) {
        this.field = dataSource;
        // The last level counted, fixed at 235.
        this.maxLevel = 235;
        // Runs cumulativeMoves and its checks once for barriers 1 through 11, since 235 / 20 = 11.
        for (int i = 0; i < this.maxLevel / 20; i++) {
            cumulativeMoves(i + 1);
        }
    }
    /**
     * Star total needed to pass a barrier; barrier must be at least 1. For example, 4 gives 200
     * and 11 gives 550.
     */
    public static int cumulativeMoves(int barrier) {
        app.core2.Log2.checkFatal("barrier must be positive", barrier > 0);
        // 1 -> 40
        // 2 ->  90
        // 3 -> 150
        // etc.
        float mult;
        // The multiplier is 40 for barrier 1, 45 for barrier 2 and 50 otherwise, so barrier 3
        // needs 150 stars.
        switch (barrier) {
            case 1:
                mult = 40.0f;
                break;
            case 2:
                mult = 45.0f;
                break;
            default:
                mult = 50.0f;
                break;
        }
        float res = barrier * mult;
        int intResult = Math.round(res);
        // The product must lie within 0.01 of a whole number, or the check fails.
        app.core2.Log2.checkFormat(Math.abs(intResult - res) < 0.01f,
              "barrier interval*avg not an int %s, %s", res, intResult);
        return intResult;
    }
    public boolean isLevelUnlocked(int level) {

        // Levels above 235 are never unlocked.
        if (level > this.maxLevel)
            return false;

        // A level needs stars on the previous level; level 1 is exempt.
        boolean prevLevelComplete = level == 1 || getProgress(level-1) > 0;
        if (!prevLevelComplete)
            return false;

        // Levels 21, 41 and so on are barrier levels; level 41 checks barrier 2.
        boolean isBarrierLevel = level != 1 && level % 20 == 1;
        if (!isBarrierLevel)
            return true;

        int barrier = (level-1) / 20;
        return (getBarrierState(barrier) == BarrierState.BARRIER_UNLOCKED);
    }

    /**
     * Counts consecutive starred levels from 1 and stops at the first gap; stars on levels 1 to 5
     * and 7 give 5.
     */
    public int getReachedLevel() {
        int level = 1;
        while (level <= this.maxLevel && getProgress(level) > 0) {
            ++level;
        }
        return level - 1;
    }

    public Integer getUnlockableBarrier() {
        // Reached level 40 gives barrier 2; reached 0 gives -1 / 20 = 0 in Java, so barrier 1.
        int barrier = (this.getReachedLevel() - 1) / 20 + 1;
        if (this.getBarrierState(barrier) == BarrierState.BARRIER_UNLOCKABLE) {
            return barrier;
        }
        return null;
    }

    public BarrierState getBarrierState(int barrier) {
        int barrierLevel = barrier * 20;
        // Barrier n sits after level 20n, so that level must already have stars.
        boolean startLevelUnlocked = getProgress(barrierLevel) > 0;
        boolean barrierUnlocked = false;
        if (startLevelUnlocked) {
            if (getProgress(barrierLevel + 1) > 0) {
                barrierUnlocked = true;
            } else {
                GameProgressManager manager = (GameProgressManager) this.field;
                HashSet<Integer> boostLevels;
                // The order list is read while holding the manager's monitor and copied into a set
                // for the lookup.
                synchronized (manager) {
                    boostLevels = new HashSet<>(Collections.unmodifiableList(manager.progressProtoBuilder.b.order));
                }
                if (boostLevels.contains(barrier)) {
                    barrierUnlocked = true;
                } else {
                    int totalProgress = 0;
                    // Sums stars over levels 1 to 20n; barrier 2 needs 90 across levels 1 to 40.
                    for (int level = 1; level <= barrierLevel; ++level) {
                        totalProgress += getProgress(level);
                    }
                    if (totalProgress >= cumulativeMoves(barrier))
                        barrierUnlocked = true;
                }
            }
        }
        // A barrier that is not open is UNLOCKABLE when level 20n has stars and LOCKED otherwise.
        if (!barrierUnlocked) {
            // see if there is a barrier we might want to unlock
            if (getProgress(barrierLevel) > 0) {
                return BarrierState.BARRIER_UNLOCKABLE;
            } else {
                return BarrierState.BARRIER_LOCKED;
            }
        } else {
            // An open barrier counts as UNLOCKED only once the builder's level reaches it; until
            // then it is UNLOCKING.
            if (((GameProgressManager) this.field).progressProtoBuilder.b.level >= barrier) {
                return BarrierState.BARRIER_UNLOCKED;
            } else {
                return BarrierState.BARRIER_UNLOCKING;
            }
        }
    }

    /**
     * A level with no stored score counts as 0 stars.
     */
    public int getProgress(int level) {
        LevelScore score = ((GameProgressManager) this.field).getLevelScore(level);
        if (score == null)
            return 0;
        else
            return score.stars;
    }

    public enum BarrierState {
        BARRIER_LOCKED, BARRIER_UNLOCKED, BARRIER_UNLOCKABLE, BARRIER_UNLOCKING
    }

    public interface BarrierField {
    }
}
