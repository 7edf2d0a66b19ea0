package app.save;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cloud.lanvotro.CounterState;
import cloud.lanvotro.MergeUtil;

import l2.CoinAmount;

import game.scoring.Leaderboards;

import u7.AbstractFieldList;
import u7.FieldTypes;
import u7.IntFieldList;
import u7.MessageBase;
import u7.MessageLite;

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
     * Merges two entries for the same barrier into one that keeps the earlier timestamp. Both
     * entries must carry a barrier id, share it, and have a positive timestamp, or the check is
     * fatal.
     */
    public static final MergeUtil.BinaryMerger VALUES_MERGER = //
            new MergeUtil.BinaryMerger() {
                @Override public final Object merge(Object first, Object second) {
                    BarrierEntry bot = (BarrierEntry) first;
                    BarrierEntry why = (BarrierEntry) second;
                    Log2.checkFatal("merge: bot values need barrier", (bot.bitField0 & 1) == 1
                            && (why.bitField0 & 1) == 1);
                    Log2.checkFatal("merge: barrier mismatch", bot.barrierId
                            == why.barrierId);
                    Log2.checkFatal("merge: missing or zero timestamp (1)",
                            bot.timestamp > 0);
                    Log2.checkFatal("merge: missing or zero timestamp (2)",
                            why.timestamp > 0);
                    MessageLite.Builder builder = BarrierEntry.newBuilder();
                    int barrierId = bot.barrierId;
                    builder.copyOnWrite();
                    BarrierEntry entry = (BarrierEntry) builder.instance;
                    entry.bitField0 |= 1;
                    entry.barrierId = barrierId;
                    // The earliest time wins, e.g. 500 and 300 give 300.
                    int timestamp = Math.min(bot.timestamp, why.timestamp);
                    builder.copyOnWrite();
                    entry = (BarrierEntry) builder.instance;
                    entry.bitField0 |= 2;
                    entry.timestamp = timestamp;
                    return (BarrierEntry) builder.build();
                }};

    /**
     * Returns true if {@code bot} beats {@code why} on score and stars.
     *
     * See {@link #mergeTimestamps}.
     */
    public static boolean isBetter(LevelScore bot, LevelScore why) {
        // Dominance needs one of score or stars to be higher and the other not lower. 100/2
        // against 80/3 is false both ways and is left to mergeTimestamps.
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
        if (isBetter(bot, why)) {
            return bot;
        }
        if (isBetter(why, bot)) {
            return why;
        }
        // Reached on a tie or a trade-off. Each field is kept if either side has it, and takes the
        // larger value, so 100/2 and 80/3 become 100/3.
        LevelScore.Builder builder = LevelScore.newBuilder();
        if ((bot.bitField0 & 2) == 2 || (why.bitField0 & 2) == 2) {
            int score = Math.max(bot.score, why.score);
            builder.copyOnWrite();
            LevelScore instance = builder.instance;
            instance.bitField0 |= 2;
            instance.score = score;
        }
        if ((bot.bitField0 & 1) == 1 || (why.bitField0 & 1) == 1) {
            int stars = Math.max(bot.stars, why.stars);
            builder.copyOnWrite();
            LevelScore instance = builder.instance;
            instance.bitField0 |= 1;
            instance.stars = stars;
        }
        // The time is taken from the side with more stars, then from the side with the higher
        // score. So 100/2 at 50 ms and 80/3 at 70 ms keep 70. On a full tie, a side without a time
        // is skipped, and if both have one the smaller is kept.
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
        return builder.build();
    }

    /**
     * Merges stats for one level. Both must carry the same level id, or the check is fatal. Moves
     * and duration take the larger value, and the score goes through mergeTimestamps.
     */
    public static final MergeUtil.BinaryMerger STATS_MERGER = new MergeUtil.BinaryMerger() {
        @Override public final Object merge(Object first, Object second) {
            LevelStatProto bot = (LevelStatProto) first;
            LevelStatProto why = (LevelStatProto) second;
            Log2.checkFatal("merge: both stats need level-id",
                    ((bot.bitField0 & 1) == 1) && ((why.bitField0 & 1) == 1));
            Log2.checkFatal("merge: level-id mismatch", bot.levelId == why.levelId);
            int levelId = bot.levelId;
            MessageLite.Builder builder = LevelStatProto.newBuilder();
            builder.copyOnWrite();
            LevelStatProto stat = (LevelStatProto) builder.instance;
            stat.bitField0 |= 1;
            stat.levelId = levelId;
            if (((bot.bitField0 & 4) == 4) || (why.bitField0 & 4) == 4) {
                int moves = Math.max(bot.moves, why.moves);
                builder.copyOnWrite();
                stat = (LevelStatProto) builder.instance;
                stat.bitField0 |= 4;
                stat.moves = moves;
            }
            if (bot.hasDuration() || why.hasDuration()) {
                int duration = Math.max(bot.duration, why.duration);
                builder.copyOnWrite();
                stat = (LevelStatProto) builder.instance;
                stat.bitField0 |= 8;
                stat.duration = duration;
            }
            if ((bot.bitField0 & 2) == 2 || ((why.bitField0 & 2) == 2)) {
                LevelScore score = mergeTimestamps(bot.getScore(), why.getScore());
                builder.copyOnWrite();
                stat = (LevelStatProto) builder.instance;
                stat.score = score;
                stat.bitField0 |= 2;
            }
            return (LevelStatProto) builder.build();
        }};

    /**
     * Merges two game states. A state with a higher limit replaces the other whole. Only states
     * with equal limits are combined field by field.
     */
    @Override public final Object merge(Object first, Object second) {
        GameState bot = (GameState) first;
        GameState why = (GameState) second;
        int alpha = bot.limit;
        int beta = why.limit;
        int ret = 0;
        if (alpha < beta) {
            ret = -1;
        } else if (alpha > beta) {
            ret = 1;
        }
        // States with different limits are not merged: the higher limit wins.
        if (ret != 0) {
            return (ret > 0) ? bot : why;
        }
        MessageLite.Builder builder = GameState.newBuilder();
        GameState state;
        if ((bot.bitField0 & 8) == 8 || (why.bitField0 & 8) == 8) {
            // Limits are equal here, so bot's value stands for both.
            int limit = bot.limit;
            builder.copyOnWrite();
            state = (GameState) builder.instance;
            state.bitField0 |= 8;
            state.limit = limit;
        }
        if ((bot.bitField0 & 2) == 2 || (why.bitField0 & 2) == 2) {
            int level = Math.max(bot.level, why.level);
            builder.copyOnWrite();
            state = (GameState) builder.instance;
            state.bitField0 |= 2;
            state.level = level;
        }
        // Order becomes the sorted union without duplicates, e.g. [3, 1] and [1, 5] give [1, 3,
        // 5].
        FieldTypes.IntList a1 = bot.order;
        FieldTypes.IntList a2 = why.order;
        Set<Integer> uniq = new HashSet<>();
        uniq.addAll(a1);
        uniq.addAll(a2);
        List<Integer> data = new ArrayList<>(uniq);
        Collections.sort(data);
        builder.copyOnWrite();
        state = (GameState) builder.instance;
        FieldTypes.IntList order = state.order;
        // The builder's list may be shared and immutable, so it is copied before appending. The
        // same applies to each repeated field below.
        if (!((AbstractFieldList) order).isMutable) {
            state.order = MessageLite.mutableCopy(order);
        }
        MessageBase.addAll(data, state.order);

        // Items are paired by level id, and matching pairs are combined by STATS_MERGER.
        List<LevelStatProto> levels = MergeUtil.mergeLists(bot.items, why.items, //
                STATS_MERGER, new LevelIdFunction());
        builder.copyOnWrite();
        state = (GameState) builder.instance;
        FieldTypes.MessageList<LevelStatProto> items = state.items;
        if (!((AbstractFieldList) items).isMutable) {
            state.items = MessageLite.mutableCopy(items);
        }
        MessageBase.addAll(levels, state.items);
        // Notes are paired by barrier id and combined by VALUES_MERGER.
        List<BarrierEntry> values = MergeUtil.mergeLists(bot.notes, why.notes,
                VALUES_MERGER, new EntryValueFunction());
        builder.copyOnWrite();
        state = (GameState) builder.instance;
        FieldTypes.MessageList<BarrierEntry> notes = state.notes;
        if (!((AbstractFieldList) notes).isMutable) {
            state.notes = MessageLite.mutableCopy(notes);
        }
        MessageBase.addAll(values, state.notes);
        if ((bot.bitField0 & 1) == 1 || (why.bitField0 & 1) == 1) {
            CounterState.MergeConfig coinsKey = GameProgressManager.COINS_KEY;
            // A null title is replaced by the default instance so mergeStates always gets two
            // values.
            CoinAmount title = CounterState.mergeStates(CounterState.CounterMerger.CHECKING_MERGER,
                    bot.title == null ? CoinAmount.DEFAULT_INSTANCE : bot.title, //
                    why.title == null ? CoinAmount.DEFAULT_INSTANCE : why.title);
            builder.copyOnWrite();
            state = (GameState) builder.instance;
            state.title = title;
            state.bitField0 |= 1;
        }
        if ((bot.bitField0 & 4) == 4 || (why.bitField0 & 4) == 4) {
            CounterState.MergeConfig coinsKey = GameProgressManager.COINS_KEY;
            CoinAmount footer = CounterState.mergeStates(CounterState.CounterMerger.MAX_MERGER,
                    bot.footer == null ? CoinAmount.DEFAULT_INSTANCE : bot.footer, //
                    why.footer == null ? CoinAmount.DEFAULT_INSTANCE : why.footer);
            builder.copyOnWrite();
            state = (GameState) builder.instance;
            state.footer = footer;
            state.bitField0 |= 4;
        }
        if ((bot.bitField0 & 0x10) == 0x10 || ((why.bitField0 & 0x10) == 0x10)) {
            // Enabled on either side stays enabled.
            boolean enabled = bot.enabled || why.enabled;
            builder.copyOnWrite();
            state = (GameState) builder.instance;
            state.bitField0 |= 0x10;
            state.enabled = enabled;
        }
        // Kinds are converted to BoosterType, united without duplicates and sorted by its natural
        // order. They are then stored back as ids.
        FieldTypes.ConvertedList cubes = new FieldTypes.ConvertedList<>(bot.kinds
                , GameState.moveConverter);
        FieldTypes.ConvertedList cubes2 = new FieldTypes.ConvertedList<>(why.kinds
                , GameState.moveConverter);
        Set<BoosterType> setMoves = new HashSet<>();
        setMoves.addAll(cubes);
        setMoves.addAll(cubes2);
        List<BoosterType> temp = new ArrayList<>(setMoves);
        Collections.sort(temp);
        builder.copyOnWrite();
        state = (GameState) builder.instance;
        FieldTypes.IntList kinds = state.kinds;
        if (!((AbstractFieldList) kinds).isMutable) {
            state.kinds = MessageLite.mutableCopy(kinds);
        }
        for (BoosterType move : temp) {
            ((IntFieldList) state.kinds).addInt(move.id);
        }
        // Extras from both sides are concatenated, bot first, and the combined list is reduced by
        // Leaderboards.prune.
        ArrayList<Sensor> extras = new ArrayList<>();
        extras.addAll(bot.extras);
        extras.addAll(why.extras);
        List<Sensor> pruned = (List<Sensor>) Leaderboards.prune(extras);
        builder.copyOnWrite();
        state = (GameState) builder.instance;
        FieldTypes.MessageList<Sensor> extraList = state.extras;
        if (!((AbstractFieldList) extraList).isMutable) {
            state.extras = MessageLite.mutableCopy(extraList);
        }
        MessageBase.addAll(pruned, state.extras);
        return (GameState) builder.build();
    }
}
