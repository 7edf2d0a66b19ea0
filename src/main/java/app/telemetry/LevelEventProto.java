/*
 * Carries a level event as optional scalars, two nested messages and a string, and converts it to
 * and from protobuf wire form. Presence bits 1, 2, 8, 16 and 32 in bitField0_ govern writing in
 * a() and sizing in g(). A nested field that is flagged present but null is replaced by its type's
 * default instance, both when writing and in the getters. During parsing, a nested message that
 * arrives a second time is passed through a builder of the earlier value, not stored directly. k()
 * dispatches by ordinal to merge, parse, create, or return the shared parser.
 */
package app.telemetry;

import java.io.IOException;

/**
 * A level event for telemetry: eventType_ (field 1, bit 1), levelId_ (field 2, bit 2), the attempt,
 * progress_ (field 4, bit 8), the player's totals_ (field 5, bit 16) and email_ (field 6, bit 32).
 */
public final class LevelEventProto extends u7.l_2<LevelEventProto, LevelEventProto.LevelEventBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LevelEventProto DEFAULT_INSTANCE = new LevelEventProto();

    /**
     * Holds presence by power of two: 1 eventType_, 2 levelId_, 8 progress_, 16 totals_ and 32
     * email_.
     */
    public int bitField0_;
    public int eventType_;
    public int levelId_;
    /**
     * May stay null even after parsing other fields. Every read in this class substitutes
     * LevelProgressProto.DEFAULT_INSTANCE.
     */
    public LevelProgressProto progress_;
    public ProgressTotalsProto totals_;
    /**
     * Starts non-null, so getEmail() returns a String before any field 6 has been read.
     */
    public String email_ = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, eventType_);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, levelId_);
        }
        if ((bitField0_ & 8) == 8) {
            // With bit 8 set and progress_ null, the default instance is written as field 4
            // instead of failing on null.
            output.g0(4, progress_ == null ? LevelProgressProto.DEFAULT_INSTANCE : progress_);
        }
        if ((bitField0_ & 16) == 16) {
            output.g0(5, totals_ == null ? ProgressTotalsProto.DEFAULT_INSTANCE : totals_);
        }
        if ((bitField0_ & 32) == 32) {
            output.i0(6, email_);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // Sizes are cached in c the same way as in the smaller messages. The two nested messages
        // are measured with N and the email with O.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, eventType_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, levelId_);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.N(4, progress_ == null ? LevelProgressProto.DEFAULT_INSTANCE : progress_);
        }
        if ((bitField0_ & 16) == 16) {
            size += u7.g_2.N(5, totals_ == null ? ProgressTotalsProto.DEFAULT_INSTANCE : totals_);
        }
        if ((bitField0_ & 32) == 32) {
            size += u7.g_2.O(6, email_);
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
                LevelEventProto other = (LevelEventProto) arg1;
                eventType_ = visitor.q(eventType_, other.eventType_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                levelId_ = visitor.q(levelId_, other.levelId_, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                // The nested messages go to visitor.k with no presence flags, unlike the scalars
                // and email_, which pass both bits.
                progress_ = visitor.k(progress_, other.progress_);
                totals_ = visitor.k(totals_, other.totals_);
                email_ = visitor.i(email_, other.email_, (bitField0_ & 32) == 32, (other.bitField0_ & 32) == 32);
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
                        int tag = input.v();
                        // Tags 8 and 16 are varints for fields 1 and 2. Tags 34, 42 and 50 are
                        // fields 4, 5 and 6 with wire type 2 (field << 3 | 2), length-delimited as
                        // embedded messages and strings require.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                eventType_ = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                levelId_ = input.r();
                                break;
                            }
                            case 34: {
                                LevelProgressProto.LevelProgressBuilder subBuilder = null;
                                // Only a progress_ already marked present is turned into a
                                // builder. The first occurrence of field 4 is therefore stored as
                                // read.
                                if ((bitField0_ & 8) == 8) {
                                    subBuilder = progress_.w();
                                }
                                progress_ = input.n(LevelProgressProto.DEFAULT_INSTANCE.l(), registry);
                                // When field 4 appears again, the newly read message is passed to
                                // the earlier value's builder through o(), and its l() result
                                // becomes progress_. It is not assigned directly.
                                if (subBuilder != null) {
                                    subBuilder.o(progress_);
                                    progress_ = subBuilder.l();
                                }
                                // The bit is set after reading, so the check above still sees
                                // whether an earlier field 4 existed.
                                bitField0_ |= 8;
                                break;
                            }
                            case 42: {
                                ProgressTotalsProto.Builder subBuilder = null;
                                // Same handling as field 4: an earlier totals_ becomes a builder,
                                // and the newly read totals are passed through it.
                                if ((bitField0_ & 16) == 16) {
                                    subBuilder = totals_.w();
                                }
                                totals_ = input.n(ProgressTotalsProto.DEFAULT_INSTANCE.l(), registry);
                                if (subBuilder != null) {
                                    subBuilder.o(totals_);
                                    totals_ = subBuilder.l();
                                }
                                bitField0_ |= 16;
                                break;
                            }
                            case 50: {
                                bitField0_ |= 32;
                                // Read with u(), unlike the varint fields. A repeated field 6
                                // keeps only its last string.
                                email_ = input.u();
                                break;
                            }
                            default:
                                // Other tags are handed to v(); a false result ends the loop.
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
                return new LevelEventProto();
            case 5:
                return new LevelEventBuilder();
            case 6:
                break;
            case 7:
                // Checked without the lock, then checked again inside it, so only one parser is
                // ever stored.
                if (PARSER == null) {
                    synchronized (LevelEventProto.class) {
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

    public static LevelEventBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<LevelEventProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public final int getEventType() {
        return eventType_;
    }

    public final int getLevelId() {
        return levelId_;
    }

    /**
     * Never returns null: an absent or unset progress_ reads as
     * LevelProgressProto.DEFAULT_INSTANCE.
     */
    public final LevelProgressProto getProgress() {
        return progress_ == null ? LevelProgressProto.DEFAULT_INSTANCE : progress_;
    }

    public final ProgressTotalsProto getTotals() {
        return totals_ == null ? ProgressTotalsProto.DEFAULT_INSTANCE : totals_;
    }

    public final String getEmail() {
        return email_;
    }

    public final boolean hasEventType() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasLevelId() {
        return (bitField0_ & 2) == 2;
    }

    /**
     * A default progress from getProgress() cannot show whether field 4 was sent; this bit can.
     */
    public final boolean hasProgress() {
        return (bitField0_ & 8) == 8;
    }

    public final boolean hasTotals() {
        return (bitField0_ & 16) == 16;
    }

    /**
     * Needed because email_ is non-null even when field 6 never arrived.
     */
    public final boolean hasEmail() {
        return (bitField0_ & 32) == 32;
    }

    public static final class LevelEventBuilder extends u7.l_2.a_2<LevelEventProto, LevelEventBuilder> implements u7.w_2 {
        public LevelEventBuilder() {
            super(LevelEventProto.DEFAULT_INSTANCE);
        }
    }
}
