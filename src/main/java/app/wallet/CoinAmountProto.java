/*
 * Holds one device's entry of a counter: a string key and int positive and negative amounts, each
 * with a bit in presenceBits (1, 2, 4). a() writes and g() counts only fields whose bit is set,
 * while parsing and the Builder setters set the bit along with the value. hasPositive and
 * hasNegative read bits 2 and 4, so a stored 0 can be told from an unset field. k() dispatches on
 * its method's ordinal between default instance, merge, parse, new instance, Builder and parser.
 */
package app.wallet;

import java.io.IOException;

/**
 * One device's entry of a counter: key (field 1, bit 1), what it added, positive (field 2, bit 2),
 * and what it took away, negative (field 3, bit 4).
 */
public final class CoinAmountProto extends u7.l_2<CoinAmountProto, CoinAmountProto.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final CoinAmountProto DEFAULT_INSTANCE = new CoinAmountProto();

    /**
     * Key and positive set gives 1 | 2 = 3; adding negative makes it 7.
     */
    public int presenceBits;
    public String key = "";
    public int positive;
    /**
     * The int alone cannot show whether it was set: negative 0 with bit 4 set is written and
     * hasNegative is true, while with bit 4 clear neither holds.
     */
    public int negative;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presenceBits & 1) == 1) {
            // Fields go out in order 1, 2, 3, each only when its bit is set.
            output.i0(1, key);
        }
        if ((presenceBits & 2) == 2) {
            output.e0(2, positive);
        }
        if ((presenceBits & 4) == 4) {
            output.e0(3, negative);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // A stored size other than -1 is returned without recounting; otherwise the set fields
        // plus b.a() are summed and stored in c.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((presenceBits & 1) == 1) {
            size += u7.g_2.O(1, key);
        }
        if ((presenceBits & 2) == 2) {
            size += u7.g_2.K(2, positive);
        }
        if ((presenceBits & 4) == 4) {
            size += u7.g_2.K(3, negative);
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
                CoinAmountProto other = (CoinAmountProto) arg1;
                // The key goes through i with the same argument order as q: both values, then both
                // presence flags.
                key = visitor.i(key, other.key, (presenceBits & 1) == 1, (other.presenceBits & 1) == 1);
                positive = visitor.q(positive, other.positive, (presenceBits & 2) == 2, (other.presenceBits & 2) == 2);
                negative = visitor.q(negative, other.negative, (presenceBits & 4) == 4, (other.presenceBits & 4) == 4);
                // Only with this visitor are the other message's bits ORed in, so a field set on
                // either side counts as set afterwards.
                if (visitor == u7.l_2.g_2.a) {
                    presenceBits |= other.presenceBits;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                u7.i registry = (u7.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 10 is field 1 times eight plus two; 16 and 24 are fields 2 and 3 times
                        // eight; 0 ends the loop.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                presenceBits |= 1;
                                // A field read twice keeps its last value.
                                key = input.u();
                                break;
                            }
                            case 16: {
                                presenceBits |= 2;
                                positive = input.r();
                                break;
                            }
                            case 24: {
                                presenceBits |= 4;
                                negative = input.r();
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
                        // The IOException's message is wrapped in a u7.o and then a
                        // RuntimeException, matching the u7.o case above.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new CoinAmountProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // PARSER is volatile and checked again under the lock, so one parser is built even
                // when threads race.
                if (PARSER == null) {
                    synchronized (CoinAmountProto.class) {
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

    public static u7.y_2<CoinAmountProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public final boolean hasPositive() {
        // True after setPositive(0) as well, since the setter sets the bit whatever the value.
        return (presenceBits & 2) == 2;
    }

    public final boolean hasNegative() {
        return (presenceBits & 4) == 4;
    }

    public static final class Builder extends u7.l_2.a_2<CoinAmountProto, Builder> implements u7.w_2 {
        public Builder() {
            super(CoinAmountProto.DEFAULT_INSTANCE);
        }

        /**
         * Sets bit 1 and stores the string as given; with the bit set, a() writes field 1.
         */
        public final Builder setKey(String value) {
            m();
            b.presenceBits |= 1;
            b.key = value;
            return this;
        }

        /**
         * setPositive(5) gives positive 5 and presenceBits gains 2, so hasPositive becomes true.
         */
        public final Builder setPositive(int value) {
            m();
            b.presenceBits |= 2;
            b.positive = value;
            return this;
        }

        public final Builder setNegative(int value) {
            // m() runs before the bit and value change, as in the other setters.
            m();
            b.presenceBits |= 4;
            b.negative = value;
            return this;
        }
    }
}
