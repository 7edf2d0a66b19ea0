/*
 * Holds one attempt's move and score as two optional integers and converts them to and from
 * protobuf wire form. a() writes only the fields whose presence bit is set, and g() adds up the
 * sizes of those same fields and keeps the total in c. k() is a single dispatcher: the ordinal of
 * its method argument picks one of these actions: return the default, merge, parse, construct, or
 * hand out the shared parser. Presence is kept in bitField0_, so a field set to 0 still counts as
 * present and is written.
 */
package app.telemetry;

import java.io.IOException;

/**
 * The latest round of a level: move_ (field 1, bit 1) and score_ (field 2, bit 2).
 */
public final class AttemptProto extends u7.l_2<AttemptProto, AttemptProto.Builder>
        implements u7.w_2 {
    /**
     * Created lazily by k() at ordinal 7 and then reused by every parse. Being volatile, a thread
     * that sees it non-null also sees a fully built parser.
     */
    public static volatile u7.l_2.b_2 PARSER;
    public static final AttemptProto DEFAULT_INSTANCE = new AttemptProto();

    public int bitField0_;
    public int move_;
    public int score_;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, move_);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, score_);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        // A c of -1 means the size has not been measured yet. Any other value is returned as is,
        // so each instance sums its fields at most once.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, move_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, score_);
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
                AttemptProto other = (AttemptProto) arg1;
                // Each scalar goes to the visitor with both values and both presence flags. The
                // other message's presence bits are ORed in only when the visitor is u7.l_2.g_2.a.
                move_ = visitor.q(move_, other.move_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                score_ = visitor.q(score_, other.score_, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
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
                        // A tag is the field number shifted left by 3, ORed with the wire type. So
                        // 8 is field 1 and 16 is field 2, both varints, and 0 ends the input.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                move_ = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                score_ = input.r();
                                break;
                            }
                            default:
                                // Unknown tags go to v(), and a false result stops reading. A
                                // known field that appears twice keeps only its last value.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both kinds of failure leave k() as a RuntimeException. An IOException is
                        // first rewrapped in u7.o with its message.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new AttemptProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AttemptProto.class) {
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

    public static u7.y_2<AttemptProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public final int getMove() {
        return move_;
    }

    public final int getScore() {
        return score_;
    }

    /**
     * getMove() returns 0 both when field 1 was never set and when it was set to 0. This bit is
     * the only way to tell those two cases apart.
     */
    public final boolean hasMove() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasScore() {
        return (bitField0_ & 2) == 2;
    }

    public static final class Builder extends u7.l_2.a_2<AttemptProto, Builder> implements u7.w_2 {
        public Builder() {
            super(AttemptProto.DEFAULT_INSTANCE);
        }
    }
}
