/*
 * Carries one level attempt as a message of nine optional single fields plus a repeated list of
 * LevelAction entries. Two of the single fields are nested RoundStatsProto and AttemptProto
 * messages, and each LevelAction pairs a booster number with a RoundStatsProto. bitField0_ holds
 * one bit per single field, doubling from 1 for field 1 to 256 for field 9, and a, g, the parse
 * branch of k and the has methods all read the same bit. The status number is checked against
 * LevelOutcome when read, and a nested message read twice goes through the earlier value's
 * builder.
 */
package app.telemetry;

import java.io.IOException;
import java.util.List;

/**
 * One attempt at a level: levelIndex_, difficulty_, status_ (a LevelOutcome), extraMoves_, stats_,
 * attempt_, playTimeSecs_, durationSecs_ and adsMoveCount_ (fields 1 to 9, bits 1 to 256), and the
 * boosters used, actions_ (field 10).
 */
public final class LevelProgressProto extends u7.l_2<LevelProgressProto, LevelProgressProto.LevelProgressBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LevelProgressProto DEFAULT_INSTANCE = new LevelProgressProto();

    /**
     * Field n uses bit 2 to the power n-1: field 3, status_, is bit 4, and field 9, adsMoveCount_,
     * is bit 256. A field whose bit is clear is neither written nor counted, whatever its value.
     */
    public int bitField0_;
    public int levelIndex_;
    public float difficulty_;
    /**
     * Starts at 1, the number of LevelOutcome.SUCCESS, so getStatus returns 1 before any status is
     * read while hasStatus stays false until bit 4 is set.
     */
    public int status_ = 1;
    public int extraMoves_;
    /**
     * stats_ and attempt_ may be null; a, g and the getters put the type's DEFAULT_INSTANCE in its
     * place, so a set bit with a null field still writes a message.
     */
    public RoundStatsProto stats_;
    public AttemptProto attempt_;
    public int playTimeSecs_;
    public int durationSecs_;
    public int adsMoveCount_;
    /**
     * Holds the shared u7.z_2.c list until an add goes through the a-flag check in the field-10
     * parse branch.
     */
    public u7.n_2.f_2<LevelAction> actions_ = (u7.n_2.f_2<LevelAction>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
    }

    /**
     * Writes fields 1 to 9 in number order, each only when its bit is set, then every LevelAction
     * as field 10 and finally b.d(output). difficulty_ goes to d0 with the value before the field
     * number, unlike the int fields.
     */
    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, levelIndex_);
        }
        if ((bitField0_ & 2) == 2) {
            output.d0(difficulty_, 2);
        }
        if ((bitField0_ & 4) == 4) {
            output.e0(3, status_);
        }
        if ((bitField0_ & 8) == 8) {
            output.e0(4, extraMoves_);
        }
        if ((bitField0_ & 16) == 16) {
            output.g0(5, stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_);
        }
        if ((bitField0_ & 32) == 32) {
            output.g0(6, attempt_ == null ? AttemptProto.DEFAULT_INSTANCE : attempt_);
        }
        if ((bitField0_ & 64) == 64) {
            output.e0(7, playTimeSecs_);
        }
        if ((bitField0_ & 128) == 128) {
            output.e0(8, durationSecs_);
        }
        if ((bitField0_ & 256) == 256) {
            output.e0(9, adsMoveCount_);
        }
        for (int i = 0; i < actions_.size(); i++) {
            output.g0(10, actions_.get(i));
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, levelIndex_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.J(2);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.I(3, status_);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.K(4, extraMoves_);
        }
        if ((bitField0_ & 16) == 16) {
            size += u7.g_2.N(5, stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_);
        }
        if ((bitField0_ & 32) == 32) {
            size += u7.g_2.N(6, attempt_ == null ? AttemptProto.DEFAULT_INSTANCE : attempt_);
        }
        if ((bitField0_ & 64) == 64) {
            size += u7.g_2.K(7, playTimeSecs_);
        }
        if ((bitField0_ & 128) == 128) {
            size += u7.g_2.K(8, durationSecs_);
        }
        if ((bitField0_ & 256) == 256) {
            size += u7.g_2.K(9, adsMoveCount_);
        }
        for (int i = 0; i < actions_.size(); i++) {
            size += u7.g_2.N(10, actions_.get(i));
        }
        size += b.a();
        c = size;
        return size;
    }

    /**
     * Same ordinal dispatch as LevelGoal.k: 0 gives DEFAULT_INSTANCE, 1 sets fields through the
     * visitor, 2 reads, 3 clears the a flag of actions_, 4 makes a new message, 5 a
     * LevelProgressBuilder, and 7 the parser. Ordinal 6 and a finished read return
     * DEFAULT_INSTANCE; other ordinals throw.
     */
    @Override
    public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                u7.l_2.i visitor = (u7.l_2.i) arg0;
                LevelProgressProto other = (LevelProgressProto) arg1;
                levelIndex_ = visitor.q(levelIndex_, other.levelIndex_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                // The float goes through visitor.h, whose arguments put each presence flag before
                // its value, the reverse of q.
                difficulty_ = visitor.h((bitField0_ & 2) == 2, difficulty_, (other.bitField0_ & 2) == 2, other.difficulty_);
                status_ = visitor.q(status_, other.status_, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                extraMoves_ = visitor.q(extraMoves_, other.extraMoves_, (bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                // The nested messages pass no presence flag here; visitor.k gets only the two
                // references, either of which may be null.
                stats_ = visitor.k(stats_, other.stats_);
                attempt_ = visitor.k(attempt_, other.attempt_);
                playTimeSecs_ = visitor.q(playTimeSecs_, other.playTimeSecs_, (bitField0_ & 64) == 64, (other.bitField0_ & 64) == 64);
                durationSecs_ = visitor.q(durationSecs_, other.durationSecs_, (bitField0_ & 128) == 128, (other.bitField0_ & 128) == 128);
                adsMoveCount_ = visitor.q(adsMoveCount_, other.adsMoveCount_, (bitField0_ & 256) == 256, (other.bitField0_ & 256) == 256);
                actions_ = visitor.d(actions_, other.actions_);
                // Other's bits are ORed in only for the visitor u7.l_2.g_2.a.
                if (visitor == u7.l_2.g_2.a) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                u7.i registry = (u7.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are the field number times eight plus the wire type. 21 is field 2
                        // as fixed 32 bits (2×8+5), and 42, 50 and 82 are fields 5, 6 and 10
                        // length-delimited (5×8+2, 6×8+2, 10×8+2); the rest are varints.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                levelIndex_ = input.r();
                                break;
                            }
                            case 21: {
                                bitField0_ |= 2;
                                difficulty_ = input.k();
                                break;
                            }
                            case 24: {
                                // Value 2 maps to FAIL, so bit 4 is set and status_ becomes 2.
                                // Value 7 has no constant, so it goes to o with field number 3,
                                // and both bit 4 and status_ stay as they were.
                                int value = input.r();
                                if (LevelOutcome.forNumber(value) == null) {
                                    o(3, value);
                                } else {
                                    bitField0_ |= 4;
                                    status_ = value;
                                }
                                break;
                            }
                            case 32: {
                                bitField0_ |= 8;
                                extraMoves_ = input.r();
                                break;
                            }
                            case 42: {
                                RoundStatsProto.Builder subBuilder = null;
                                // When field 5 was already read, a builder is taken from the
                                // earlier stats_ with w, the new message is passed to its o, and
                                // stats_ becomes that builder's l result, so a second field 5 does
                                // not simply replace the first. Bit 16 is set only after the
                                // check.
                                if ((bitField0_ & 16) == 16) {
                                    subBuilder = stats_.w();
                                }
                                stats_ = input.n(RoundStatsProto.DEFAULT_INSTANCE.l(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o(stats_);
                                    stats_ = subBuilder.l();
                                }
                                bitField0_ |= 16;
                                break;
                            }
                            case 50: {
                                AttemptProto.Builder subBuilder = null;
                                // Same two-read handling as field 5, keyed on bit 32 for attempt_.
                                if ((bitField0_ & 32) == 32) {
                                    subBuilder = attempt_.w();
                                }
                                attempt_ = input.n(AttemptProto.DEFAULT_INSTANCE.l(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o(attempt_);
                                    attempt_ = subBuilder.l();
                                }
                                bitField0_ |= 32;
                                break;
                            }
                            case 56: {
                                bitField0_ |= 64;
                                playTimeSecs_ = input.r();
                                break;
                            }
                            case 64: {
                                bitField0_ |= 128;
                                durationSecs_ = input.r();
                                break;
                            }
                            case 72: {
                                bitField0_ |= 256;
                                adsMoveCount_ = input.r();
                                break;
                            }
                            case 82: {
                                // Each field-10 entry is appended in read order; when the list's a
                                // flag is false, as after ordinal 3, it is first swapped for the
                                // list from u7.l_2.q.
                                if (!((u7.c_2) actions_).a) {
                                    actions_ = u7.l_2.q(actions_);
                                }
                                actions_.add(input.n(LevelAction.DEFAULT_INSTANCE.l(), registry));
                                break;
                            }
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // Same as LevelGoal: a u7.o is wrapped as is, and any other IOException
                        // becomes a u7.o with its message first.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                ((u7.c_2) actions_).a = false;
                return null;
            case 4:
                return new LevelProgressProto();
            case 5:
                return new LevelProgressBuilder();
            case 6:
                break;
            case 7:
                // Double check around the class lock, as in LevelGoal, so one parser is built.
                if (PARSER == null) {
                    synchronized (LevelProgressProto.class) {
                        if (PARSER == null) {
                            PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static LevelProgressBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<LevelProgressProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    /**
     * Returns the actions_ field as it stands, with no copy made here.
     */
    public final List<LevelAction> getActionsList() {
        return actions_;
    }

    public final int getLevelIndex() {
        return levelIndex_;
    }

    public final float getDifficulty() {
        return difficulty_;
    }

    /**
     * Raw number: map it with LevelOutcome.forNumber, which gives null for a number without a
     * constant. Without bit 4 this is the initial 1.
     */
    public final int getStatus() {
        return status_;
    }

    public final int getExtraMoves() {
        return extraMoves_;
    }

    /**
     * Never null: a missing stats_ reads as RoundStatsProto.DEFAULT_INSTANCE, so use hasStats to
     * tell absent from default.
     */
    public final RoundStatsProto getStats() {
        return stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_;
    }

    public final AttemptProto getAttempt() {
        return attempt_ == null ? AttemptProto.DEFAULT_INSTANCE : attempt_;
    }

    public final int getPlayTimeSecs() {
        return playTimeSecs_;
    }

    public final int getDurationSecs() {
        return durationSecs_;
    }

    public final int getAdsMoveCount() {
        return adsMoveCount_;
    }

    /**
     * Each has method tests the bit its field sets when read or merged, not whether the value is
     * nonzero.
     */
    public final boolean hasLevelIndex() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasDifficulty() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasStatus() {
        return (bitField0_ & 4) == 4;
    }

    public final boolean hasExtraMoves() {
        return (bitField0_ & 8) == 8;
    }

    public final boolean hasStats() {
        return (bitField0_ & 16) == 16;
    }

    public final boolean hasAttempt() {
        return (bitField0_ & 32) == 32;
    }

    public final boolean hasPlayTimeSecs() {
        return (bitField0_ & 64) == 64;
    }

    public final boolean hasDurationSecs() {
        return (bitField0_ & 128) == 128;
    }

    public final boolean hasAdsMoveCount() {
        return (bitField0_ & 256) == 256;
    }

    /** How an attempt ended (field 3). */
    public enum LevelOutcome implements u7.n_2.a_2 {
        /**
         * ordinal() and value differ for three of the four constants, with only FAIL having 2 for
         * both, so store and compare value, not ordinal.
         */
        SUCCESS(1),
        ABORT(3),
        FAIL(2),
        CRASH(4);

        public final int value;

        LevelOutcome(int value) {
            this.value = value;
        }

        /**
         * The number written as field 3 and matched by forNumber.
         */
        @Override
        public final int a() {
            return value;
        }

        /** Null for a number with no constant. */
        public static LevelOutcome forNumber(int value) {
            for (LevelOutcome candidate : values()) {
                if (candidate.value == value) {
                    return candidate;
                }
            }
            return null;
        }
    }

    /**
     * A booster used in the level: boosterType_ (field 1, bit 1) and where the level stood, stats_
     * (field 2, bit 2).
     */
    public static final class LevelAction extends u7.l_2<LevelAction, LevelAction.Builder>
            implements u7.w_2 {
        public static volatile u7.l_2.b_2 PARSER;
        public static final LevelAction DEFAULT_INSTANCE = new LevelAction();

        public int bitField0_;
        public int boosterType_;
        public RoundStatsProto stats_;

        static {
            DEFAULT_INSTANCE.n();
        }

        /**
         * Writes boosterType_ as field 1 and stats_ as field 2 when their bits are set; a set bit
         * 2 with a null stats_ writes RoundStatsProto.DEFAULT_INSTANCE.
         */
        @Override
        public final void a(final u7.g_2 output) throws IOException {
            if ((bitField0_ & 1) == 1) {
                output.e0(1, boosterType_);
            }
            if ((bitField0_ & 2) == 2) {
                output.g0(2, stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_);
            }
            b.d(output);
        }

        /**
         * Same cached sum as the outer g: with both bits set it is K(1, boosterType_) plus N(2,
         * stats) plus b.a().
         */
        @Override
        public final int g() {
            int size = c;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += u7.g_2.K(1, boosterType_);
            }
            if ((bitField0_ & 2) == 2) {
                size += u7.g_2.N(2, stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_);
            }
            size += b.a();
            c = size;
            return size;
        }

        @Override
        public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1: {
                    u7.l_2.i visitor = (u7.l_2.i) arg0;
                    LevelAction other = (LevelAction) arg1;
                    boosterType_ = visitor.q(boosterType_, other.boosterType_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                    stats_ = visitor.k(stats_, other.stats_);
                    if (visitor == u7.l_2.g_2.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case 2: {
                    u7.f_2 input = (u7.f_2) arg0;
                    u7.i registry = (u7.i) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited.
                            // boosterType_ is stored as read, with no enum check, unlike status_
                            // in the outer message.
                            int tag = input.v();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    bitField0_ |= 1;
                                    boosterType_ = input.r();
                                    break;
                                }
                                case 18: {
                                    RoundStatsProto.Builder subBuilder = null;
                                    // A second field 2 goes through the earlier stats_'s builder,
                                    // as field 5 does in the outer message; bit 2 is set only
                                    // after the check.
                                    if ((bitField0_ & 2) == 2) {
                                        subBuilder = stats_.w();
                                    }
                                    stats_ = input.n(RoundStatsProto.DEFAULT_INSTANCE.l(), registry);
                                    if (subBuilder != null) {
                                        subBuilder.o(stats_);
                                        stats_ = subBuilder.l();
                                    }
                                    bitField0_ |= 2;
                                    break;
                                }
                                default:
                                    if (!v(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (u7.o e) {
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new u7.o(e.getMessage()));
                        }
                    }
                    break;
                }
                // No list field here, so nothing to clear.
                case 3:
                    return null;
                case 4:
                    return new LevelAction();
                case 5:
                    return new Builder();
                case 6:
                    break;
                case 7:
                    if (PARSER == null) {
                        synchronized (LevelAction.class) {
                            if (PARSER == null) {
                                PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.w();
        }

        public static u7.y_2<LevelAction> parser() {
            return DEFAULT_INSTANCE.l();
        }

        /**
         * Raw booster number, 0 when bit 1 is clear and no value was read.
         */
        public final int getBoosterType() {
            return boosterType_;
        }

        public final RoundStatsProto getStats() {
            return stats_ == null ? RoundStatsProto.DEFAULT_INSTANCE : stats_;
        }

        public final boolean hasBoosterType() {
            return (bitField0_ & 1) == 1;
        }

        public final boolean hasStats() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Declares no setters of its own and starts from LevelAction.DEFAULT_INSTANCE.
         */
        public static final class Builder extends u7.l_2.a_2<LevelAction, Builder> implements u7.w_2 {
            public Builder() {
                super(LevelAction.DEFAULT_INSTANCE);
            }
        }
    }

    /**
     * Like LevelAction.Builder it declares no setters; unlike LevelGoal.Builder it keeps no copies
     * of set values.
     */
    public static final class LevelProgressBuilder extends u7.l_2.a_2<LevelProgressProto, LevelProgressBuilder> implements u7.w_2 {
        public LevelProgressBuilder() {
            super(LevelProgressProto.DEFAULT_INSTANCE);
        }
    }
}
