/*
 * Holds a player's lives, coins, booster counts, per-level statistics and barrier times in two
 * stores. One is a device-local Timing builder holding lives, the refill clock, booster counts,
 * and play and level-start times. The other is a synced GameState assembled on demand from the
 * levelStats and barrierEntries maps, the two CounterState wallets and levelResults. Lives and
 * booster changes go out through pushLocalSave; level results also go through saveProgress, and
 * unlocks go through saveProgress alone. A syncer reply is fed back into mergeRemote, which
 * replaces the in-memory state. progressBuilder starts null and must be set by
 * LocalProgressCallback before any lives, booster or play-time method runs; many methods
 * synchronize on the instance, the same lock mergeRemote and LocalProgressCallback take.
 */
package app.save;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import cloud.lanvotro.CounterState;
import cloud.lanvotro.LocalFileStore;
import cloud.lanvotro.MergeUtil;
import cloud.lanvotro.SnapshotStore;


import app.level.UnlockBarriers;
import app.level.Boosters;
import app.core2.Callback;

import app.core2.Log2;


import app.telemetry.BarrierEntry;
import app.telemetry.GameState;
import app.telemetry.LevelData;
import app.telemetry.LevelScore;
import app.telemetry.LevelStatProto;
import app.telemetry.Sensor;
import app.telemetry.Timing;

import app.wallet.CoinAmount;
import app.wallet.CoinAmountProto;

import game.scoring.Leaderboards;

/**
 * Keeps track of the user's lives, coins, level statistics and reached barriers. It saves this
 * data to the local store and, if a syncer is set, to the synced game state.
 */
public final class GameProgressManager implements UnlockBarriers.BarrierField {

    /** Listener for save status changes. */
    public interface StatusListener {
        /** Called when the save status of this class changes. */
        void onStatusChanged(SaveStatus status);
    }

    /** Save status enum for all the different save-sources we have. */
    public enum SaveStatus {
        /**
         * SYNCED is reported after saveProgress or mergeRemote, DEVICE_LOCAL after pushLocalSave
         * or a local load in LocalProgressCallback.
         */
        SYNCED, DEVICE_LOCAL
    }

    /**
     * Merge settings for the counter behind coinWallet; the counter behind starWallet uses
     * LIVES_KEY with MAX_MERGER, both in the constructor and when mergeRemote rebuilds the
     * wallets.
     */
    public static final CounterState.MergeConfig COINS_KEY =
            new CounterState.MergeConfig(70, CounterState.CounterMerger.CHECKING_MERGER);
    public static final CounterState.MergeConfig LIVES_KEY =
            new CounterState.MergeConfig(0, CounterState.CounterMerger.MAX_MERGER);

    /**
     * Reassigned by mergeRemote, so a reference held from before a merge no longer reflects the
     * merged counter.
     */
    public CounterState coinWallet;
    public CounterState starWallet;

    /**
     * Kept free of duplicates by addListener and iterated under the instance lock in
     * notifyListeners.
     */
    public final ArrayList<StatusListener> listeners = new ArrayList<>();
    /** Level statistics builders by level id. */
    @SuppressLint("UseSparseArrays")
    public final HashMap<Integer, LevelStatProto.LevelStatsBuilder> levelStats = new HashMap<>();
    /**
     * Keyed by barrier number, not by level id; solving level 40 stores its entry under 2.
     */
    public final HashMap<Integer, BarrierEntry.BarrierEntryBuilder> barrierEntries = new HashMap<>();
    /**
     * Used only by mergeRemote, and only when the local and remote states differ.
     */
    public final MergeUtil.BinaryMerger<GameState> conflictMerger;
    /**
     * Stays null until assigned from outside; while null, saveProgress still builds the state and
     * notifies listeners but sends nothing.
     */
    public SnapshotStore<GameState> syncer = null;

    public final LocalFileStore<Timing> localStore;
    public final String userId;
    /**
     * Replaced by the merged remote state's builder in mergeRemote; buildProgress rewrites its
     * list fields and wallet fields on every call.
     */
    public GameState.Builder progressProtoBuilder;
    /**
     * Device-local record: count holds the lives, start_nanos_ the last play time, size_bytes_ the
     * time a life was lost, end_nanos_ the level start time, all in milliseconds, and values the
     * booster counts indexed by type value. It is null until LocalProgressCallback.onSuccess sets
     * it.
     */
    public Timing.TimingBuilder progressBuilder;
    /**
     * Sensor records of results per level up to the first solve, pruned through Leaderboards.prune
     * after each addition and copied into GameState.extras by buildProgress.
     */
    public List<Sensor> levelResults = new ArrayList<>();
    public final UnlockBarriers barriers = new UnlockBarriers(this);


    /**
     * Leaves progressBuilder null; the local load in LocalProgressCallback must supply it before
     * lives or booster methods are used.
     */
    public GameProgressManager(LocalFileStore<Timing> dataLoader, String userId) {
        this.localStore = dataLoader;
        this.conflictMerger = StatsMerger.INSTANCE;
        this.userId = userId;
        progressProtoBuilder = GameState.newBuilder();
        levelStats.clear();
        barrierEntries.clear();
        coinWallet = new CounterState (COINS_KEY, userId, CoinAmount.DEFAULT_INSTANCE);
        starWallet = new CounterState(LIVES_KEY,  userId, CoinAmount.DEFAULT_INSTANCE);
        levelResults.clear();
    }

    public synchronized void addListener(StatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        } else {
            Log2.logWarnMessage("listener already present: " + listener);
        }
    }

    /**
     * Adds count to the stored count of the item, extending the list of counts as needed.
     */
    public synchronized void addToCount(Boosters.BoosterInfo item, int count) {
        // The loop calls d(0) on the values list until its size exceeds itemIndex, so a booster
        // whose type value is 4 on a two-entry list gets the list extended before set is used at
        // that index.
        int itemIndex = item.type.value;
        while (itemIndex >= progressBuilder.b.values.size()) {
            progressBuilder.m();
            Timing timing = progressBuilder.b;
            if (!((u7.c_2) timing.values).a) {
                timing.values = u7.l_2.p(timing.values);
            }
            ((u7.m_2) timing.values).d(0);
        }

        // The new total is the stored count plus count, so a negative count lowers it; checkFormat
        // reports a total below zero.
        int updatedPlayCount = ((u7.m_2) progressBuilder.b.values).h(itemIndex) + count;
        Log2.checkFormat(updatedPlayCount >= 0, "new count is negative %s", updatedPlayCount);
        progressBuilder.m();
        Timing timing = progressBuilder.b;
        if (!((u7.c_2) timing.values).a) {
            timing.values = u7.l_2.p(timing.values);
        }
        u7.m_2 values = (u7.m_2) timing.values;
        values.set(itemIndex, updatedPlayCount);
        // Booster counts live only in the device-local record, so only the local save runs here,
        // not saveProgress.
        pushLocalSave();
    }

    public void addCoins(int amount) {
        Log2.checkFormat(amount >= 0, "addCoins amount is negative %s", amount);
        // When the coin counter reads below zero, its magnitude is added to the star counter's
        // positive total before the new coins are added; a reading of -30 adds 30 to starWallet,
        // then amount goes to coinWallet.
        if (coinWallet.currentValue() < 0) {
            coinWallet.currentValue();
            int debt = -coinWallet.currentValue();
            Log2.checkFatal(null, debt > 0);
            CoinAmountProto.Builder starCounter = starWallet.builder;
            starCounter.setPositive(starCounter.b.positive + debt);
        }
        Log2.checkFatal(null, amount > 0);
        CoinAmountProto.Builder coinCounter = coinWallet.builder;
        coinCounter.setPositive(coinCounter.b.positive + amount);
    }

    /**
     * Fields whose presence bit is unset print as N/A: bit 2 guards the score, bit 4 the attempts,
     * and hasSolvedCount the solved count.
     */
    public static String describeLevel(LevelStatProto stats) {
        return new StringBuilder("LevelStatistics [")
                .append("bestResult=")
                .append(
                        (stats.bitField0 & 2) == 2
                                ? "SolvedLevel[points="
                                            + stats.getScore().score
                                            + ", stars="
                                            + stats.getScore().stars
                                            + ", time="
                                            + stats.getScore().timeMillis
                                            + "]"
                                : "N/A")
                .append(", attempts=")
                .append((stats.bitField0 & 4) == 4 ? stats.attempts : "N/A")
                .append(", solved=")
                .append(stats.hasSolvedCount() ? stats.solvedCount : "N/A")
                .append("]")
                .toString();
    }

    /**
     * Records the result of a level attempt, updates the level statistics and saves the progress
     * locally and to the syncer.
     */
    public synchronized void recordLevelResult(
            LevelData level,
            LevelScore bestResult,
            float offset,
            boolean skipSensor,
            Callback callback) {
        // A null bestResult means the attempt failed, which costs one life before the statistics
        // update.
        boolean solved = bestResult != null;
        if (!solved) {
            removeLife();
        }
        int levelId = level.levelLimit_;
        // Statistics are created lazily on the first attempt at a level, with levelId and its
        // presence bit set.
        LevelStatProto.LevelStatsBuilder levelStat = levelStats.get(levelId);
        if (levelStat == null) {
            levelStat = LevelStatProto.newBuilder();
            levelStat.m();
            LevelStatProto newStats = levelStat.b;
            newStats.bitField0 |= 1;
            newStats.levelId = levelId;
            levelStats.put(levelId, levelStat);
        }
        int currentAttempt = levelStat.b.attempts + 1;
        levelStat.m();
        LevelStatProto stats = levelStat.b;
        stats.bitField0 |= 4;
        stats.attempts = currentAttempt;
        // Read before solvedCount is incremented, so it is true only if an earlier attempt solved
        // the level; the callback and barrier steps run only on the first solve, the sensor record
        // on any attempt up to it.
        boolean levelSolvedBefore = stats.solvedCount > 0;
        if (solved) {
            // Combines the stored best score with the new one via StatsMerger.mergeTimestamps.
            LevelScore merged = StatsMerger.mergeTimestamps(stats.getScore(), bestResult);
            levelStat.m();
            levelStat.b.score = merged;
            levelStat.b.bitField0 |= 2;
            int updateSolvedCount = levelStat.b.solvedCount + 1;
            levelStat.m();
            levelStat.b.bitField0 |= 8;
            levelStat.b.solvedCount = updateSolvedCount;
            if (!levelSolvedBefore) {
                callback.accept(level.levelLimit_);
                // Every BARRIER_INTERVAL-th level reaches a barrier numbered (level - 1) / 20 + 1;
                // level 40 gives 39 / 20 + 1 = 2 and level 20 gives 1, while level 0 is excluded.
                if (level.levelLimit_ != 0
                        && level.levelLimit_ % BARRIER_INTERVAL == 0) {
                    recordBarrierReached((level.levelLimit_ - 1) / BARRIER_INTERVAL + 1, System.currentTimeMillis());
                }
            }
        }
        describeLevel(levelStat.k());
        c7.g_2.b.m();
        // skipSensor suppresses the record; its timestamp is stored in whole seconds, and the list
        // is pruned after each addition.
        if (!levelSolvedBefore && !skipSensor) {
            Sensor.SensorBuilder levelResult = Sensor.newBuilder();
            levelResult.m();
            levelResult.b.bitField0_ |= 4;
            levelResult.b.offset_ = offset;
            levelResult.m();
            levelResult.b.bitField0_ |= 2;
            levelResult.b.gain_ = level.timescale_;
            levelResult.m();
            levelResult.b.bitField0_ |= 1;
            levelResult.b.enabled_ = solved;
            int timeSec = (int) (System.currentTimeMillis() / 1000L);
            levelResult.m();
            levelResult.b.bitField0_ |= 8;
            levelResult.b.level_ = timeSec;
            levelResults.add(levelResult.k());
            levelResults = Leaderboards.prune(levelResults);
        }
        c7.g_2.b.m();
        // Clearing the level start time marks the level as finished, so LocalProgressCallback will
        // not take a life for it on the next load.
        progressBuilder.clearEndNanos();
        pushLocalSave();
        saveProgress();
    }

    /** Unlocks an item in the unlockable items proto. */
    public synchronized void unlockItem(int itemId) {
        // An id already in order is not added again, but saveProgress runs either way.
        if (!Collections.unmodifiableList(progressProtoBuilder.b.order).contains(itemId)) {
            progressProtoBuilder.m();
            GameState state = progressProtoBuilder.b;
            if (!((u7.c_2) state.order).a) {
                state.order = u7.l_2.p(state.order);
            }
            ((u7.m_2) state.order).d(itemId);
        }
        saveProgress();
    }

    /**
     * Rebuilds items, notes and extras from scratch on each call, so the maps and levelResults are
     * the source of truth and repeated builds do not duplicate entries. Coins go to title and
     * stars to footer, the same fields mergeRemote reads back into coinWallet and starWallet.
     */
    public GameState buildProgress() {
        progressProtoBuilder.m();
        progressProtoBuilder.b.items =
                (u7.n_2.f_2<LevelStatProto>) (u7.n_2.f_2) u7.z_2.c;
        progressProtoBuilder.b.notes =
                (u7.n_2.f_2<BarrierEntry>) (u7.n_2.f_2) u7.z_2.c;
        for (LevelStatProto.LevelStatsBuilder stats : levelStats.values()) {
            progressProtoBuilder.m();
            GameState state = progressProtoBuilder.b;
            if (!((u7.c_2) state.items).a) {
                state.items = u7.l_2.q(state.items);
            }
            state.items.add(stats.k());
        }
        for (BarrierEntry.BarrierEntryBuilder stats : barrierEntries.values()) {
            progressProtoBuilder.m();
            GameState state = progressProtoBuilder.b;
            if (!((u7.c_2) state.notes).a) {
                state.notes = u7.l_2.q(state.notes);
            }
            state.notes.add(stats.k());
        }
        CoinAmount coins = coinWallet.toSnapshot();
        progressProtoBuilder.m();
        progressProtoBuilder.b.title = coins;
        progressProtoBuilder.b.bitField |= 1;
        CoinAmount stars = starWallet.toSnapshot();
        progressProtoBuilder.m();
        progressProtoBuilder.b.footer = stars;
        progressProtoBuilder.b.bitField |= 4;
        progressProtoBuilder.m();
        progressProtoBuilder.b.extras =
                (u7.n_2.f_2<Sensor>) (u7.n_2.f_2) u7.z_2.c;
        List<Sensor> results = levelResults;
        progressProtoBuilder.m();
        GameState state = progressProtoBuilder.b;
        if (!((u7.c_2) state.extras).a) {
            state.extras = u7.l_2.q(state.extras);
        }
        u7.a_2.i(results, state.extras);
        return progressProtoBuilder.k();
    }

    /**
     * Saves the local progress to the local store.
     */
    public void pushLocalSave() {
        // The save result is discarded by NoOpCallback, and listeners get DEVICE_LOCAL right away
        // rather than when the store finishes.
        Timing local = progressBuilder.k();
        NoOpCallback callback = new NoOpCallback();
        localStore.save(callback, local);
        notifyListeners(SaveStatus.DEVICE_LOCAL);
    }

    public synchronized LevelScore getLevelScore(int levelId) {
        LevelStatProto levelStats = LevelStatProto.DEFAULT_INSTANCE;
        LevelStatProto.LevelStatsBuilder levelStatus = this.levelStats.get(levelId);
        if (levelStatus != null) {
            levelStats = levelStatus.k();
        }
        // Returns null both for an unplayed level and for one with no score bit, so callers must
        // handle either case.
        return (levelStats.bitField0 & 2) == 2 ? levelStats.getScore() : null;
    }

    public synchronized int getPlayCount(Boosters.BoosterInfo item) {
        // Booster types beyond the stored list count as zero, matching the list growth done in
        // addToCount.
        if (item.type.value >= progressBuilder.b.values.size()) {
            return 0;
        }
        int itemIndex = item.type.value;
        return ((u7.m_2) progressBuilder.b.values).h(itemIndex);
    }

    /**
     * @return the stored start time, reset to now if it is before 2015 or in the future.
     */
    public synchronized long getLastPlayTime() {
        long timeCurrent = System.currentTimeMillis();
        Timing timing = progressBuilder.b;
        // A stored time that is too old or later than now is replaced by now and returned; the
        // change is not saved here.
        if (timing.start_nanos_ < 1420070400000L || timeCurrent < timing.start_nanos_) {
            progressBuilder.m();
            progressBuilder.b.bitField0_ |= 4;
            progressBuilder.b.start_nanos_ = timeCurrent;
        }
        return progressBuilder.b.start_nanos_;
    }

    /** @return seconds until the next life should be refilled. */
    public synchronized int getSecondsUntilRefill() {
        // Refilling first makes the count current; at five lives there is nothing to wait for.
        // With two lives and a life lost 75 minutes ago, refillLives adds two and moves the clock
        // 60 minutes on, so 30 - 15 = 15 minutes, 900 seconds, remain.
        refillLives();
        if (progressBuilder.getCount() >= 5) {
            return 0;
        }
        long millisSinceLifeLost = System.currentTimeMillis() - progressBuilder.b.size_bytes_;
        return (int) Math.max(0L, (LIFE_REFILL_MILLIS - millisSinceLifeLost) / 1000L);
    }

    /**
     * @return the LevelStatistics for the level
     */
    public synchronized LevelStatProto getLevelStats(int levelId) {
        // Unplayed levels get the default instance rather than null.
        LevelStatProto.LevelStatsBuilder builder = levelStats.get(levelId);
        if (builder == null) {
            return LevelStatProto.DEFAULT_INSTANCE;
        }
        return builder.k();
    }

    /** Updates the data of the barriers based on the data provided by the proto (considered primary). */
    public void loadBarriers(GameState state) {
        // Entries are replaced wholesale and keyed by each barrier's levelId field, which holds
        // the barrier number written by recordBarrierReached; stored seconds are scaled to
        // milliseconds for the Date.
        barrierEntries.clear();
        for (BarrierEntry barrier : state.notes) {
            new Date(barrier.timestamp * 1000L).toString();
            c7.g_2.b.m();
            barrierEntries.put(barrier.levelId, (BarrierEntry.BarrierEntryBuilder) barrier.w());
        }
    }

    public void removeLife() {
        // With no lives left nothing changes and nothing is saved; checkWarn reports it.
        int currentLives = progressBuilder.getCount();
        boolean hasLives = currentLives > 0;
        Log2.checkWarn("Cannot remove life, as current number of lives is: " + currentLives,
                hasLives);
        if (!hasLives) {
            return;
        }
        progressBuilder.setCount(currentLives - 1);
        // The refill clock starts only when none is running, so losing a second life does not
        // restart the countdown for the first.
        if ((progressBuilder.b.bitField0_ & 2) != 2) {
            long currentTimeMillis = System.currentTimeMillis();
            progressBuilder.m();
            progressBuilder.b.bitField0_ |= 2;
            progressBuilder.b.size_bytes_ = currentTimeMillis;
        }
        // Clearing the level start time keeps LocalProgressCallback from charging another life for
        // the same level on the next load.
        progressBuilder.clearEndNanos();
        pushLocalSave();
    }

    /**
     * Listeners get SYNCED whether or not a syncer is set; a syncer reply goes through
     * SyncMergeCallback into mergeRemote.
     */
    public void saveProgress() {
        GameState state = buildProgress();
        if (syncer != null) {
            syncer.save(new SyncMergeCallback(this), state);
        }
        notifyListeners(SaveStatus.SYNCED);
    }

    /**
     * Stores the time a barrier was reached, keeping the earliest time if it was reached before.
     */
    public void recordBarrierReached(int levelNumber, long timeMillis) {
        int timeSec = (int) (timeMillis / 1000L);
        BarrierEntry.BarrierEntryBuilder barrierEntry = barrierEntries.get(levelNumber);
        if (barrierEntry == null) {
            BarrierEntry.BarrierEntryBuilder newEntry = BarrierEntry.newBuilder();
            newEntry.m();
            newEntry.b.bitField0 |= 1;
            newEntry.b.levelId = levelNumber;
            newEntry.m();
            newEntry.b.bitField0 |= 2;
            newEntry.b.timestamp = timeSec;
            barrierEntries.put(levelNumber, newEntry);
        } else {
            Log2.checkFatal("bad barrier reached entry: " + barrierEntry.b.levelId + " vs. " + levelNumber,
                    barrierEntry.b.levelId == levelNumber);
            Log2.checkFatal("BarrierReachedTime builder without timestamp",
                    (barrierEntry.b.bitField0 & 2) == 2);
            // Keeps the earlier of the stored and new time, so reaching a barrier again never
            // moves its time later.
            int savedTimeSec = Math.min(barrierEntry.b.timestamp, timeSec);
            barrierEntry.m();
            barrierEntry.b.bitField0 |= 2;
            barrierEntry.b.timestamp = savedTimeSec;
        }
    }

    /**
     * Levels per barrier, used by recordLevelResult.
     */
    private static final int BARRIER_INTERVAL = 20;
    /**
     * Thirty minutes per refilled life.
     */
    private static final long LIFE_REFILL_MILLIS = 30 * 60 * 1000;

    public synchronized void refillLives() {
        // With no refill clock running, nothing changes.
        if ((progressBuilder.b.bitField0_ & 2) != 2) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Each whole refill period since the clock time adds one life, capped at five. Two lives
        // and a clock 75 minutes old give two new lives, four in all, and the clock moves 60
        // minutes on so the remaining 15 count toward the next. Reaching five stops the clock;
        // with no full period elapsed the method returns without saving.
        int newLives = (int) ((currentTimeMillis - progressBuilder.b.size_bytes_) / LIFE_REFILL_MILLIS);
        int lastLives = progressBuilder.getCount();
        progressBuilder.setCount(Math.min(5, progressBuilder.getCount() + newLives));
        int livesAdded = progressBuilder.getCount() - lastLives;
        if (progressBuilder.getCount() >= 5) {
            progressBuilder.m();
            progressBuilder.b.bitField0_ &= ~2;
            progressBuilder.b.size_bytes_ = 0L;
        } else if (livesAdded > 0) {
            long lastLifeLostTime = livesAdded * LIFE_REFILL_MILLIS + progressBuilder.b.size_bytes_;
            progressBuilder.m();
            progressBuilder.b.bitField0_ |= 2;
            progressBuilder.b.size_bytes_ = lastLifeLostTime;
        } else {
            return;
        }
        pushLocalSave();
    }

    /** @return the sum of both coin counters. */
    public synchronized int getLevelsDefeated() {
        coinWallet.currentValue();
        starWallet.currentValue();
        coinWallet.currentValue();
        starWallet.currentValue();
        return coinWallet.currentValue() + starWallet.currentValue();
    }

    /**
     * @return The users currently available coins, never negative.
     */
    public synchronized int getAvailableCoins() {
        // A negative sum reads as zero; a coin counter at -10 and a star counter at 3 give 0.
        return Math.max(getLevelsDefeated(), 0);
    }

    public synchronized int getLives() {
        refillLives();
        return progressBuilder.getCount();
    }

    public synchronized boolean isLivesFull() {
        // getLives refills first, so a life already due is counted.
        return getLives() == 5;
    }

    public synchronized void notifyListeners(SaveStatus status) {
        for (final StatusListener listener : listeners) {
            // Each listener call is handed to c7.g_2.b.g as a lambda rather than invoked directly,
            // while the list is read under the lock.
            c7.g_2.b.g(() -> listener.onStatusChanged(status));
        }
    }

    /**
     * Runs under the manager's lock. When a local state exists and its h() bytes differ from the
     * remote's, conflictMerger combines the two; otherwise the remote state is taken as is. The
     * result then replaces the builder, level stats, barriers, both wallets and levelResults, so a
     * local change absent from it is lost.
     */
    public static void mergeRemote(GameProgressManager progress, GameState remoteProgress) {
        synchronized (progress) {
            if (progress.progressProtoBuilder != null) {
                GameState localProgress = progress.buildProgress();
                if (!Arrays.equals(
                        localProgress.h(),
                        remoteProgress.h())) {
                    remoteProgress = progress.conflictMerger.merge(localProgress, remoteProgress);
                }
            }
            progress.progressProtoBuilder = remoteProgress.w();
            progress.levelStats.clear();
            for (LevelStatProto stats : remoteProgress.items) {
                progress.levelStats.put(stats.levelId, (LevelStatProto.LevelStatsBuilder) stats.w());
            }
            progress.loadBarriers(remoteProgress);
            // A missing title or footer falls back to the default amount, so a remote state
            // without wallets resets the matching counter.
            CoinAmount livesCount = remoteProgress.title == null
                    ? CoinAmount.DEFAULT_INSTANCE
                    : remoteProgress.title;
            progress.coinWallet =
                    new CounterState(COINS_KEY, progress.userId, livesCount);
            CoinAmount coinsCount =
                    remoteProgress.footer == null
                            ? CoinAmount.DEFAULT_INSTANCE
                            : remoteProgress.footer;
            progress.starWallet =
                    new CounterState(LIVES_KEY, progress.userId, coinsCount);

            // Copied into a new ArrayList so later additions in recordLevelResult do not touch the
            // remote state's list.
            progress.levelResults = new ArrayList<>(remoteProgress.extras);
            progress.notifyListeners(SaveStatus.SYNCED);
        }
    }

    /**
     * Marks a level as being played: the device-local save keeps the time until the level's result
     * clears it, so a level left by a crash costs a life on the next load.
     */
    public synchronized void markLevelStarted() {
        // end_nanos_ keeps the start time until recordLevelResult or removeLife clears it;
        // LocalProgressCallback treats a start within the last 30 minutes as an unfinished level.
        progressBuilder.m();
        progressBuilder.b.bitField0_ |= 8;
        progressBuilder.b.end_nanos_ = System.currentTimeMillis();
        pushLocalSave();
    }

    /** Removes a status listener. */
    public synchronized void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

}
