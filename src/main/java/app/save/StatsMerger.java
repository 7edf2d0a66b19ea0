/*
 * Merges two copies of a saved game state into one. The top-level merge keeps the state with the
 * higher limit as it is. Only when the limits are equal does it combine fields one by one: maxima
 * for counters, sorted unions for id lists, and keyed list merges for per-level stats and barrier
 * entries. Per-level stats go through STATS_MERGER, whose score part is settled by mergeTimestamps
 * and isBetter, and barrier entries go through VALUES_MERGER. Merged values are built with
 * builders, preconditions are enforced through Log2.checkFatal, and the inputs are only read.
 */
package app.save;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cloud.lanvotro.CounterState;
import cloud.lanvotro.MergeUtil;

import app.wallet.CoinAmount;

import game.scoring.Leaderboards;


import app.telemetry.BarrierEntry;
import app.telemetry.BoosterType;
import app.telemetry.GameState;
import app.telemetry.LevelScore;
import app.telemetry.LevelStatProto;
import app.telemetry.Sensor;

import app.core2.Log2;

/**
 * Utility methods for conflict resolution.
 */
public final class StatsMerger implements MergeUtil.BinaryMerger {
    // SUPPRESS CHECKSTYLE VisibilityModifier
    public static final StatsMerger INSTANCE = new StatsMerger();
    /**
     * Combines two barrier entries into a new entry that keeps their shared level id and the
     * earlier of the two timestamps. Both entries must have presence bit 1, equal level ids and
     * timestamps above zero. For example, timestamps 1500 and 900 give 900.
     */
    public static final MergeUtil.BinaryMerger VALUES_MERGER = //
            new MergeUtil.BinaryMerger() {
                @Override public final Object merge(Object first, Object second) {
                    BarrierEntry bot = (BarrierEntry) first;
                    BarrierEntry why = (BarrierEntry) second;
                    Log2.checkFatal("merge: bot values need barrier", (bot.bitField0 & 1) == 1
                            && (why.bitField0 & 1) == 1);
                    Log2.checkFatal("merge: barrier mismatch", bot.levelId
                            == why.levelId);
                    Log2.checkFatal("merge: missing or zero timestamp (1)",
                            bot.timestamp > 0);
                    Log2.checkFatal("merge: missing or zero timestamp (2)",
                            why.timestamp > 0);
                    BarrierEntry.BarrierEntryBuilder builder = BarrierEntry.newBuilder();
                    int barrierId = bot.levelId;
                    builder.m();
                    BarrierEntry entry = (BarrierEntry) builder.b;
                    // Bit 1 marks the level id as set and bit 2 marks the timestamp, and each
                    // field is written together with its bit.
                    entry.bitField0 |= 1;
                    entry.levelId = barrierId;
                    int timestamp = Math.min(bot.timestamp, why.timestamp);
                    builder.m();
                    entry = (BarrierEntry) builder.b;
                    entry.bitField0 |= 2;
                    entry.timestamp = timestamp;
                    return (BarrierEntry) builder.k();
                }};

    /**
     * Returns true if {@code bot} beats {@code why} on score and stars.
     *
     * See {@link #mergeTimestamps}.
     */
    public static boolean isBetter(LevelScore bot, LevelScore why) {
        // Returns true only when bot is strictly ahead on one measure and not behind on the other:
        // a higher score with equal or more stars, or an equal score with more stars. With bot at
        // 500 points and 2 stars and why at 400 points and 3 stars, the result is false in both
        // directions.
        if (bot.score > why.score && bot.stars > why.stars) {
            return true;
        }
        if (bot.score > why.score && bot.stars == why.stars) {
            return true;
        }
        return (bot.score == why.score && bot.stars > why.stars);
    }

    /**
     * This merger shall merge the best parts of the two values.
     */
    public static LevelScore mergeTimestamps(LevelScore bot, LevelScore why) {
        // When isBetter picks a side, that side's score is returned whole, including its own time.
        if (isBetter(bot, why)) {
            return bot;
        }
        if (isBetter(why, bot)) {
            return why;
        }
        // Reached on a full tie or a split, where one side has the higher score and the other has
        // more stars. Score and stars each take the maximum, so 500 points with 2 stars and 400
        // points with 3 stars give 500 points with 3 stars.
        LevelScore.Builder builder = LevelScore.newBuilder();
        if ((bot.bitField0 & 2) == 2 || (why.bitField0 & 2) == 2) {
            int score = Math.max(bot.score, why.score);
            builder.m();
            LevelScore instance = builder.b;
            instance.bitField0 |= 2;
            instance.score = score;
        }
        if ((bot.bitField0 & 1) == 1 || (why.bitField0 & 1) == 1) {
            int stars = Math.max(bot.stars, why.stars);
            builder.m();
            LevelScore instance = builder.b;
            instance.bitField0 |= 1;
            instance.stars = stars;
        }
        // The time follows the side with more stars first, then the side with the higher score. On
        // a full tie it takes the only time present, or the smaller of two times. In the split
        // example, why's time is used because why has more stars.
        if (bot.hasTime() || why.hasTime()) {
            long value;
            if (bot.stars > why.stars) {
                value = bot.timeMillis;
            } else if (why.stars > bot.stars) {
                value = why.timeMillis;
            } else if (bot.score > why.score) {
                value = bot.timeMillis;
            } else if (why.score > bot.score || !bot.hasTime()) {
                value = why.timeMillis;
            } else if (!why.hasTime()) {
                value = bot.timeMillis;
            } else {
                value = Math.min(bot.timeMillis, why.timeMillis);
            }
            builder.setTimeMillis(value);
        }
        return builder.k();
    }

    /**
     * Combines two stats for the same level id. Attempts and solved count each take the larger
     * value, and the score is merged through mergeTimestamps when either side has bit 2. The level
     * id is always set on the result, and the other fields are set only if at least one input had
     * them.
     */
    public static final MergeUtil.BinaryMerger STATS_MERGER = new MergeUtil.BinaryMerger() {
        @Override public final Object merge(Object first, Object second) {
            LevelStatProto bot = (LevelStatProto) first;
            LevelStatProto why = (LevelStatProto) second;
            Log2.checkFatal("merge: both stats need level-id",
                    ((bot.bitField0 & 1) == 1) && ((why.bitField0 & 1) == 1));
            Log2.checkFatal("merge: level-id mismatch", bot.levelId == why.levelId);
            int levelId = bot.levelId;
            LevelStatProto.LevelStatsBuilder builder = LevelStatProto.newBuilder();
            builder.m();
            LevelStatProto stat = (LevelStatProto) builder.b;
            stat.bitField0 |= 1;
            stat.levelId = levelId;
            // Bit 4 marks attempts, bit 8 marks solved count and bit 2 marks the score.
            if (((bot.bitField0 & 4) == 4) || (why.bitField0 & 4) == 4) {
                int moves = Math.max(bot.attempts, why.attempts);
                builder.m();
                stat = (LevelStatProto) builder.b;
                stat.bitField0 |= 4;
                stat.attempts = moves;
            }
            if (bot.hasSolvedCount() || why.hasSolvedCount()) {
                int duration = Math.max(bot.solvedCount, why.solvedCount);
                builder.m();
                stat = (LevelStatProto) builder.b;
                stat.bitField0 |= 8;
                stat.solvedCount = duration;
            }
            if ((bot.bitField0 & 2) == 2 || ((why.bitField0 & 2) == 2)) {
                LevelScore score = mergeTimestamps(bot.getScore(), why.getScore());
                builder.m();
                stat = (LevelStatProto) builder.b;
                stat.score = score;
                stat.bitField0 |= 2;
            }
            return (LevelStatProto) builder.k();
        }};

    /**
     * Returns one of the inputs itself when the limits differ, and otherwise a new state built
     * field by field.
     */
    @Override public final Object merge(Object first, Object second) {
        GameState bot = (GameState) first;
        GameState why = (GameState) second;
        int alpha = bot.limit;
        int beta = why.limit;
        int ret = 0;
        // For example, limits 3 and 5 return why unchanged, while equal limits fall through to the
        // field-wise merge.
        if (alpha < beta) {
            ret = -1;
        } else if (alpha > beta) {
            ret = 1;
        }
        // States with different limits are not merged: the higher limit wins.
        if (ret != 0) {
            return (ret > 0) ? bot : why;
        }
        GameState.Builder builder = GameState.newBuilder();
        GameState state;
        // The limit is copied from bot, which equals why's limit at this point.
        if ((bot.bitField & 8) == 8 || (why.bitField & 8) == 8) {
            int limit = bot.limit;
            builder.m();
            state = (GameState) builder.b;
            state.bitField |= 8;
            state.limit = limit;
        }
        if ((bot.bitField & 2) == 2 || (why.bitField & 2) == 2) {
            int level = Math.max(bot.level, why.level);
            builder.m();
            state = (GameState) builder.b;
            state.bitField |= 2;
            state.level = level;
        }
        u7.n_2.c_2 a1 = bot.order;
        u7.n_2.c_2 a2 = why.order;
        // The order becomes the sorted union of both lists with duplicates dropped, so [3, 1] and
        // [1, 2] give [1, 2, 3].
        Set<Integer> uniq = new HashSet<>();
        uniq.addAll(a1);
        uniq.addAll(a2);
        List<Integer> data = new ArrayList<>(uniq);
        Collections.sort(data);
        builder.m();
        state = (GameState) builder.b;
        u7.n_2.c_2 order = state.order;
        if (!((u7.c_2) order).a) {
            state.order = u7.l_2.p(order);
        }
        u7.a_2.i(data, state.order);

        // Per-level stats are passed to mergeLists with LevelIdFunction as the key function and
        // STATS_MERGER as the merger.
        List<LevelStatProto> levels = MergeUtil.mergeLists(bot.items, why.items, //
                STATS_MERGER, new LevelIdFunction());
        builder.m();
        state = (GameState) builder.b;
        u7.n_2.f_2<LevelStatProto> items = state.items;
        if (!((u7.c_2) items).a) {
            state.items = u7.l_2.q(items);
        }
        u7.a_2.i(levels, state.items);
        // Barrier entries use EntryValueFunction as the key and VALUES_MERGER, so entries combined
        // there keep the earlier timestamp.
        List<BarrierEntry> values = MergeUtil.mergeLists(bot.notes, why.notes,
                VALUES_MERGER, new EntryValueFunction());
        builder.m();
        state = (GameState) builder.b;
        u7.n_2.f_2<BarrierEntry> notes = state.notes;
        if (!((u7.c_2) notes).a) {
            state.notes = u7.l_2.q(notes);
        }
        u7.a_2.i(values, state.notes);
        // A missing title or footer is replaced by CoinAmount.DEFAULT_INSTANCE, so mergeStates
        // always receives two non-null values. The title uses CHECKING_MERGER and the footer uses
        // MAX_MERGER.
        if ((bot.bitField & 1) == 1 || (why.bitField & 1) == 1) {
            CounterState.MergeConfig coinsKey = GameProgressManager.COINS_KEY;
            CoinAmount title = CounterState.mergeStates(CounterState.CounterMerger.CHECKING_MERGER,
                    bot.title == null ? CoinAmount.DEFAULT_INSTANCE : bot.title, //
                    why.title == null ? CoinAmount.DEFAULT_INSTANCE : why.title);
            builder.m();
            state = (GameState) builder.b;
            state.title = title;
            state.bitField |= 1;
        }
        if ((bot.bitField & 4) == 4 || (why.bitField & 4) == 4) {
            CounterState.MergeConfig coinsKey = GameProgressManager.COINS_KEY;
            CoinAmount footer = CounterState.mergeStates(CounterState.CounterMerger.MAX_MERGER,
                    bot.footer == null ? CoinAmount.DEFAULT_INSTANCE : bot.footer, //
                    why.footer == null ? CoinAmount.DEFAULT_INSTANCE : why.footer);
            builder.m();
            state = (GameState) builder.b;
            state.footer = footer;
            state.bitField |= 4;
        }
        if ((bot.bitField & 0x10) == 0x10 || ((why.bitField & 0x10) == 0x10)) {
            // enabled is true if either side has it true.
            boolean enabled = bot.enabled || why.enabled;
            builder.m();
            state = (GameState) builder.b;
            state.bitField |= 0x10;
            state.enabled = enabled;
        }
        // Booster kinds from both raw lists are converted through GameState.moveConverter, joined
        // into a union and sorted. They are then stored back through each type's value field.
        u7.n_2.d_2 cubes = new u7.n_2.d_2<>(bot.kinds
                , GameState.moveConverter);
        u7.n_2.d_2 cubes2 = new u7.n_2.d_2<>(why.kinds
                , GameState.moveConverter);
        Set<BoosterType> setMoves = new HashSet<>();
        setMoves.addAll(cubes);
        setMoves.addAll(cubes2);
        List<BoosterType> temp = new ArrayList<>(setMoves);
        Collections.sort(temp);
        builder.m();
        state = (GameState) builder.b;
        u7.n_2.c_2 kinds = state.kinds;
        if (!((u7.c_2) kinds).a) {
            state.kinds = u7.l_2.p(kinds);
        }
        for (BoosterType move : temp) {
            ((u7.m_2) state.kinds).d(move.value);
        }
        // Extras are joined with bot's entries first, and Leaderboards.prune decides what the
        // merged list keeps.
        ArrayList<Sensor> extras = new ArrayList<>();
        extras.addAll(bot.extras);
        extras.addAll(why.extras);
        List<Sensor> pruned = (List<Sensor>) Leaderboards.prune(extras);
        builder.m();
        state = (GameState) builder.b;
        u7.n_2.f_2<Sensor> extraList = state.extras;
        if (!((u7.c_2) extraList).a) {
            state.extras = u7.l_2.q(extraList);
        }
        u7.a_2.i(pruned, state.extras);
        return (GameState) builder.k();
    }
}
