/*
 * Holds a level's star scores as a message with four int fields, each marked present by a bit in
 * bitField0_. That bit drives every step: a() writes a field and g() counts it only when its bit
 * is set, the parse branch of k() sets the bit as it reads the field, and the Builder setters set
 * it along with the value. k() is the single entry point, and the ordinal of its method argument
 * picks the operation: default instance, merge with another message, parse, new instance, Builder
 * or the shared parser.
 */
package app.telemetry;

import java.io.IOException;

/**
 * Scoring of a level (the starsinfo): the points for one, two and three stars (fields 1 to 3,
 * bits 1, 2, 4) and minimumPoints (field 4, bit 8).
 */
public final class SpawnConfig extends u7.l_2<SpawnConfig, SpawnConfig.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final SpawnConfig DEFAULT_INSTANCE = new SpawnConfig();

    /**
     * With star1 and star3 set the value is 1 | 4 = 5; a field whose bit is clear is left out of
     * output and size even when it holds a nonzero value.
     */
    public int bitField0_;
    public int star1;
    public int star2;
    public int star3;
    public int minimumPoints;

    static {
        // Static initializers run in text order, so this block runs after DEFAULT_INSTANCE is
        // assigned; placed above that field it would call n() on null.
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        // Fields go out in order 1 to 4, each behind its own bit, so a star1 of 0 with bit 1 set
        // is still written while an unset one is not.
        if ((bitField0_ & 1) == 1) {
            output.e0(1, star1);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, star2);
        }
        if ((bitField0_ & 4) == 4) {
            output.e0(3, star3);
        }
        if ((bitField0_ & 8) == 8) {
            output.e0(4, minimumPoints);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // A stored value other than -1 is returned without recounting; otherwise the guarded
        // fields are summed, b.a() is added and the total is stored in c for the next call.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        // These guards mirror those in a(), so the counted size matches what is written; a new
        // field needs a branch in both methods.
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, star1);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, star2);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.K(3, star3);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.K(4, minimumPoints);
        }
        size += b.a();
        c = size;
        return size;
    }

    @Override
    public final Object k(final u7.l_2.h_2 method, final Object arg0, final Object arg1) {
        // Ordinal 0 gives the default instance, 1 merges, 2 parses, 3 gives null, 4 a new
        // instance, 5 a Builder and 7 the parser; 2 and 6 end at the final return and any other
        // ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                u7.l_2.i visitor = (u7.l_2.i) arg0;
                SpawnConfig other = (SpawnConfig) arg1;
                star1 = visitor.q(star1, other.star1, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                star2 = visitor.q(star2, other.star2, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                star3 = visitor.q(star3, other.star3, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                minimumPoints = visitor.q(minimumPoints, other.minimumPoints, (bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                // Only with the visitor u7.l_2.g_2.a are the other message's bits ORed in: 1 here
                // and 4 there give 5, so star1 and star3 both count as set afterwards.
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
                        // Each tag is the field number times eight: 8, 16, 24 and 32 are fields 1
                        // to 4, and 0 ends the loop.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // A field that appears twice keeps the last value read, and its
                                // bit stays set.
                                bitField0_ |= 1;
                                star1 = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                star2 = input.r();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 4;
                                star3 = input.r();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 8;
                                minimumPoints = input.r();
                                break;
                            }
                            default:
                                // An unknown tag is handed to v; when v returns false the loop
                                // ends, otherwise the next tag is read.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // A u7.o is wrapped in a RuntimeException, and an IOException's message is
                        // first put into a new u7.o, so both reach the caller as a
                        // RuntimeException around a u7.o.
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
                return new SpawnConfig();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // PARSER is volatile, so this unlocked check sees a parser built by another
                // thread; the second check inside the lock keeps two threads from each building
                // one.
                if (PARSER == null) {
                    synchronized (SpawnConfig.class) {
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

    public static u7.y_2<SpawnConfig> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<SpawnConfig, Builder> implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int star1_;
        public int star2_;
        public int star3_;
        public int minimumPoints_;

        public Builder() {
            super(SpawnConfig.DEFAULT_INSTANCE);
        }

        public final Builder setStar1(int value) {
            // The value goes to star1_ first, then m() runs, bit 1 is set and b.star1 is written;
            // setStar1(0) still sets the bit, so field 1 is written with 0.
            star1_ = value;
            m();
            b.bitField0_ |= 1;
            b.star1 = value;
            return this;
        }

        public final Builder setStar2(int value) {
            star2_ = value;
            m();
            b.bitField0_ |= 2;
            b.star2 = value;
            return this;
        }

        public final Builder setStar3(int value) {
            star3_ = value;
            m();
            b.bitField0_ |= 4;
            b.star3 = value;
            return this;
        }

        public final Builder setMinimumPoints(int value) {
            minimumPoints_ = value;
            m();
            b.bitField0_ |= 8;
            b.minimumPoints = value;
            return this;
        }
    }
}
