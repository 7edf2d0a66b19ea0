/*
 * Holds one level's statistics, with the best result nested as a LevelScore, and tracks each
 * optional field by a bit in bitField0. Writing, sizing and the read loop follow field order 1 to
 * 4. Field 2 differs from the rest in two ways: a null score is replaced by
 * LevelScore.DEFAULT_INSTANCE when it is written, sized or read through getScore, and a repeated
 * field 2 in the input goes through a builder instead of a plain assignment. LevelStatsBuilder
 * adds no setters of its own.
 */
package app.telemetry;

import java.io.IOException;

/**
 * Statistics of one level: levelId (field 1, bit 1), the best score (field 2, bit 2), attempts
 * (field 3, bit 4) and solvedCount (field 4, bit 8).
 */
public final class LevelStatProto extends u7.l_2<LevelStatProto, LevelStatProto.LevelStatsBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LevelStatProto DEFAULT_INSTANCE = new LevelStatProto();

    public int bitField0;
    public int levelId;
    public LevelScore score;
    public int attempts;
    public int solvedCount;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0 & 1) == 1) {
            output.e0(1, levelId);
        }
        if ((bitField0 & 2) == 2) {
            // Substituting the default for a null score keeps a() in step with g(), which makes
            // the same substitution, so the written bytes match the computed size.
            output.g0(2, score == null ? LevelScore.DEFAULT_INSTANCE : score);
        }
        if ((bitField0 & 4) == 4) {
            output.e0(3, attempts);
        }
        if ((bitField0 & 8) == 8) {
            output.e0(4, solvedCount);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // The cached total in c is returned unless it is -1; otherwise the sum below, which
        // includes the nested score's size, is stored there.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size += u7.g_2.K(1, levelId);
        }
        if ((bitField0 & 2) == 2) {
            size += u7.g_2.N(2, score == null ? LevelScore.DEFAULT_INSTANCE : score);
        }
        if ((bitField0 & 4) == 4) {
            size += u7.g_2.K(3, attempts);
        }
        if ((bitField0 & 8) == 8) {
            size += u7.g_2.K(4, solvedCount);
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
                LevelStatProto other = (LevelStatProto) arg1;
                levelId = visitor.q(levelId, other.levelId, (bitField0 & 1) == 1, (other.bitField0 & 1) == 1);
                // The nested message goes through the visitor's k with no presence flags, unlike
                // the three scalars around it.
                score = visitor.k(score, other.score);
                attempts = visitor.q(attempts, other.attempts, (bitField0 & 4) == 4, (other.bitField0 & 4) == 4);
                solvedCount = visitor.q(solvedCount, other.solvedCount, (bitField0 & 8) == 8, (other.bitField0 & 8) == 8);
                // The other message's bits, bit 2 for score among them, are ORed in only for this
                // visitor.
                if (visitor == u7.l_2.g_2.a) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                u7.i registry = (u7.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 1;
                                levelId = input.r();
                                break;
                            }
                            // Tag 18 carries field 2. When bit 2 is already set, a builder is
                            // taken from the earlier score with w(), the newly read value is
                            // passed to its o, and the result of l() is stored, so a second field
                            // 2 is not simply assigned over the first.
                            case 18: {
                                LevelScore.Builder subBuilder = null;
                                if ((bitField0 & 2) == 2) {
                                    subBuilder = score.w();
                                }
                                score = input.n(LevelScore.DEFAULT_INSTANCE.l(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o(score);
                                    score = subBuilder.l();
                                }
                                // The bit is set only after the nested read returns, while the
                                // scalar cases set theirs before reading.
                                bitField0 |= 2;
                                break;
                            }
                            case 24: {
                                bitField0 |= 4;
                                attempts = input.r();
                                break;
                            }
                            case 32: {
                                bitField0 |= 8;
                                solvedCount = input.r();
                                break;
                            }
                            // Unknown tags go to v; a false result stops the loop, just as tag 0
                            // does.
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
            case 3:
                return null;
            case 4:
                return new LevelStatProto();
            case 5:
                return new LevelStatsBuilder();
            // Breaks to the final return, so this case yields DEFAULT_INSTANCE.
            case 6:
                break;
            case 7:
                // One shared PARSER is created lazily under the class lock; the volatile field
                // makes the unlocked check see a complete object.
                if (PARSER == null) {
                    synchronized (LevelStatProto.class) {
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

    public static LevelStatsBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<LevelStatProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    /**
     * Never returns null: an unset or null score reads as LevelScore.DEFAULT_INSTANCE.
     */
    public final LevelScore getScore() {
        return score == null ? LevelScore.DEFAULT_INSTANCE : score;
    }

    /**
     * This is the only presence check the class offers.
     */
    public final boolean hasSolvedCount() {
        return (bitField0 & 8) == 8;
    }

    public static final class LevelStatsBuilder extends u7.l_2.a_2<LevelStatProto, LevelStatsBuilder> implements u7.w_2 {
        public LevelStatsBuilder() {
            super(LevelStatProto.DEFAULT_INSTANCE);
        }
    }
}
