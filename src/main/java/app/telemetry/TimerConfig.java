/*
 * Holds a level's booster as a message with an int number and a boolean enabled, each marked
 * present by a bit in bitField0_. a() and g() check the bit before writing or counting a field,
 * and both parsing and the Builder setters set it together with the value. k() dispatches on its
 * method's ordinal to return the default instance, merge another message in, parse from an input,
 * create an instance or Builder, or hand out the single parser.
 */
package app.telemetry;

import java.io.IOException;

/**
 * The booster a level introduces: a BoosterType number (field 1, bit 1) and whether the
 * introduction is shown (field 2, bit 2).
 */
public final class TimerConfig extends u7.l_2<TimerConfig, TimerConfig.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final TimerConfig DEFAULT_INSTANCE = new TimerConfig();

    /**
     * With both fields set the value is 1 | 2 = 3; enabled false with bit 2 set is still written,
     * while an enabled whose bit is clear is left out.
     */
    public int bitField0_;
    public int number;
    public boolean enabled;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, number);
        }
        if ((bitField0_ & 2) == 2) {
            output.V(2, enabled);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // A stored size other than -1 is returned as is; otherwise the set fields are summed,
        // b.a() is added and the total is stored in c.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, number);
        }
        if ((bitField0_ & 2) == 2) {
            // Only the field number is passed for the bool, so its counted size does not depend on
            // whether enabled is true or false.
            size += u7.g_2.F(2);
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
                TimerConfig other = (TimerConfig) arg1;
                number = visitor.q(number, other.number, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                // m takes presence, value, presence, value, unlike q on the line above, which
                // takes both values first; all four arguments here are booleans, so keep this
                // order when editing.
                enabled = visitor.m((bitField0_ & 2) == 2, enabled, (other.bitField0_ & 2) == 2, other.enabled);
                // Only for this visitor are the bits ORed, so a field set on either side stays
                // marked as set.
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
                        // 8 is field 1 and 16 is field 2, each field number times eight; tag 0
                        // stops the loop.
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                number = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                // A repeated field 2 keeps the last value read.
                                enabled = input.f();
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
                        // The IOException's message goes into a u7.o, so callers see the same
                        // RuntimeException around a u7.o as for a u7.o thrown directly.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new TimerConfig();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The volatile field and the second check under the class lock mean one parser is
                // built even when threads race here.
                if (PARSER == null) {
                    synchronized (TimerConfig.class) {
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

    public static u7.y_2<TimerConfig> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<TimerConfig, Builder> implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int number_;
        public boolean enabled_;

        public Builder() {
            super(TimerConfig.DEFAULT_INSTANCE);
        }

        public final Builder setNumber(int value) {
            // number_ is updated before m(), then bit 1 and b.number are set; setNumber(0) still
            // marks field 1 as present.
            number_ = value;
            m();
            b.bitField0_ |= 1;
            b.number = value;
            return this;
        }

        public final Builder setEnabled(boolean value) {
            enabled_ = value;
            m();
            b.bitField0_ |= 2;
            b.enabled = value;
            return this;
        }
    }
}
