/*
 * Holds one level's best result as three optional numbers, each paired with a bit in bitField0
 * that marks it as set. a() writes only the flagged fields in field order. g() sums their sizes
 * once and keeps the total in c. k() switches on the ordinal of its method argument to combine
 * this message with another through a visitor, to read tags from an input, or to hand out the
 * default instance, a new instance, a Builder or the lazily made PARSER. Builder setters and the
 * read loop both set a field's bit together with its value.
 */
package app.telemetry;

import java.io.IOException;

/**
 * The best result of a level: stars (field 1, bit 1), score (field 2, bit 2) and the time it was
 * reached, timeMillis (field 3, bit 4).
 */
public final class LevelScore extends u7.l_2<LevelScore, LevelScore.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    /**
     * The field initializer runs before the static block below, because Java runs static
     * initializers in source order, so n() is called on a non-null instance.
     */
    public static final LevelScore DEFAULT_INSTANCE = new LevelScore();

    public int bitField0;
    public int stars;
    public int score;
    public long timeMillis;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        // A field is written only when its bit is set: a 0 with its bit set is still written,
        // while an unset field is skipped whatever it holds.
        if ((bitField0 & 1) == 1) {
            output.e0(1, stars);
        }
        if ((bitField0 & 2) == 2) {
            output.e0(2, score);
        }
        if ((bitField0 & 4) == 4) {
            output.m0(3, timeMillis);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // g() treats c as its cached total: any value other than -1 is returned at once, so the
        // sum below runs only while c is -1.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size += u7.g_2.K(1, stars);
        }
        if ((bitField0 & 2) == 2) {
            size += u7.g_2.K(2, score);
        }
        if ((bitField0 & 4) == 4) {
            size += u7.g_2.M(3, timeMillis);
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
                LevelScore other = (LevelScore) arg1;
                // Each scalar goes to the visitor with both values and both presence flags;
                // timeMillis uses o, which takes each flag ahead of its value.
                stars = visitor.q(stars, other.stars, (bitField0 & 1) == 1, (other.bitField0 & 1) == 1);
                score = visitor.q(score, other.score, (bitField0 & 2) == 2, (other.bitField0 & 2) == 2);
                timeMillis = visitor.o((bitField0 & 4) == 4, timeMillis, (other.bitField0 & 4) == 4, other.timeMillis);
                // The other message's presence bits are ORed in only for this one visitor; with
                // any other visitor bitField0 stays as it was.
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
                        // Tag 0 ends the loop, and tags 8, 16 and 24 go with fields 1 to 3; any
                        // other tag goes to v, and a false result from v also ends the loop. A
                        // repeated tag overwrites the earlier value.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 1;
                                stars = input.r();
                                break;
                            }
                            case 16: {
                                bitField0 |= 2;
                                score = input.r();
                                break;
                            }
                            case 24: {
                                bitField0 |= 4;
                                timeMillis = input.s();
                                break;
                            }
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // Both failure kinds leave as unchecked RuntimeException; a plain
                        // IOException is first wrapped in u7.o with its message.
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
                return new LevelScore();
            case 5:
                return new Builder();
            case 6:
                // Cases 2 and 6 both break out to the final return of DEFAULT_INSTANCE.
                break;
            case 7:
                // Double-checked creation: because PARSER is volatile, the unlocked first check
                // sees a fully built object, and the second check under the class lock stops two
                // threads from each making one.
                if (PARSER == null) {
                    synchronized (LevelScore.class) {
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

    public static u7.y_2<LevelScore> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public final boolean hasTimeMillis() {
        return (bitField0 & 4) == 4;
    }

    /**
     * Gives the same answer as hasTimeMillis, since both test bit 4.
     */
    public final boolean hasTime() {
        return hasTimeMillis();
    }

    public static final class Builder extends u7.l_2.a_2<LevelScore, Builder> implements u7.w_2 {
        public Builder() {
            super(LevelScore.DEFAULT_INSTANCE);
        }

        public final Builder setStars(int value) {
            // Every setter here calls m() before writing to b, then sets the field's bit with its
            // value so that a() and g() include it.
            m();
            b.bitField0 |= 1;
            b.stars = value;
            return this;
        }

        public final Builder setScore(int value) {
            m();
            b.bitField0 |= 2;
            b.score = value;
            return this;
        }

        public final Builder setTimeMillis(long value) {
            m();
            b.bitField0 |= 4;
            b.timeMillis = value;
            return this;
        }
    }
}
