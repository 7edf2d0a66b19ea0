/*
 * Carries four optional scalars, each with its own presence bit in bitField0_: enabled_ (field 1,
 * bit 1), gain_ (field 2, bit 2), offset_ (field 3, bit 4) and level_ (field 4, bit 8). a writes
 * only the fields whose bit is set, and g sums the matching sizes and caches them in c. k
 * dispatches on the ordinal of its first argument for merging, parsing, new instances and the
 * shared parser. With no repeated field, the freeze case has nothing to mark.
 */
package app.telemetry;

import java.io.IOException;

public final class Sensor extends u7.l_2<Sensor, Sensor.SensorBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final Sensor DEFAULT_INSTANCE = new Sensor();
    /**
     * A set bit with a zero or false value is still written, while a clear bit suppresses even a
     * non-default value.
     */
    public int bitField0_;
    public boolean enabled_;
    public float gain_;
    public float offset_;
    public int level_;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final Object k(u7.l_2.h_2 method, Object arg1, Object arg2) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merges the fields of another message through the visitor
                u7.l_2.i visitor = (u7.l_2.i) arg1;
                Sensor other = (Sensor) arg2;
                // Each field's bit is passed for both sides. These masks must match the ones in a,
                // g and the parse loop, or a merged field could be written or skipped against its
                // value.
                this.enabled_ = visitor.m((this.bitField0_ & 1) == 1, this.enabled_,
                        (other.bitField0_ & 1) == 1, other.enabled_);
                this.gain_ = visitor.h((this.bitField0_ & 2) == 2, this.gain_,
                        (other.bitField0_ & 2) == 2, other.gain_);
                this.offset_ = visitor.h((this.bitField0_ & 4) == 4, this.offset_,
                        (other.bitField0_ & 4) == 4, other.offset_);
                this.level_ = visitor.q(this.level_, other.level_,
                        (this.bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                if (visitor == u7.l_2.g_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                // reads the fields from the input stream
                u7.f_2 input = (u7.f_2) arg1;
                u7.i extensionRegistry = (u7.i) arg2;
                while (!done) {
                    try {
                        int tag = input.v();
                        if (tag != 0) {
                            // Tags: 8 = 1×8+0 and 32 = 4×8+0 are varints, while 21 = 2×8+5 and 29
                            // = 3×8+5 use wire type 5. gain_ and offset_ are both read through k.
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.enabled_ = input.f();
                                continue;
                            }
                            if (tag == 21) {
                                this.bitField0_ |= 2;
                                this.gain_ = input.k();
                                continue;
                            }
                            if (tag == 29) {
                                this.bitField0_ |= 4;
                                this.offset_ = input.k();
                                continue;
                            }
                            if (tag == 32) {
                                this.bitField0_ |= 8;
                                this.level_ = input.r();
                                continue;
                            }
                            // Any other tag goes to v; a false return, like a zero tag, sets done.
                            if (v(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            // No repeated field exists, so there is no list to freeze and this case just returns
            // null.
            case 3:
                return null;
            case 4:
                return new Sensor();
            case 5:
                return new SensorBuilder();
            case 6:
                break;
            case 7:
                // lazily creates the shared parser
                if (PARSER == null) {
                    synchronized (Sensor.class) {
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

    public static SensorBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    /**
     * Writes in field-number order 1 to 4. The two floats go through d0 with the value first and
     * the field number second, the reverse of the other calls.
     */
    @Override
    public final void a(u7.g_2 codedOutput) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutput.V(1, this.enabled_);
        }

        if ((this.bitField0_ & 2) == 2) {
            codedOutput.d0(this.gain_, 2);
        }

        if ((this.bitField0_ & 4) == 4) {
            codedOutput.d0(this.offset_, 3);
        }

        if ((this.bitField0_ & 8) == 8) {
            codedOutput.e0(4, this.level_);
        }

        b.d(codedOutput);
    }

    @Override
    public final int g() {
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) == 1) {
            // F and J receive only the field number, so these sizes do not depend on the stored
            // values.
            i2 = 0 + u7.g_2.F(1);
        }

        // i takes i2's total so the later checks can add to it. With bit 2 set, i = i2 + J(2)
        // gives the same sum, because i equals i2 at that point.
        i = i2;
        if ((this.bitField0_ & 2) == 2) {
            i = i2 + u7.g_2.J(2);
        }

        if ((this.bitField0_ & 4) == 4) {
            i += u7.g_2.J(3);
        }

        if ((this.bitField0_ & 8) == 8) {
            // level_ is passed to K because a varint's length depends on its value.
            i += u7.g_2.K(4, this.level_);
        }

        i += b.a();
        this.c = i;
        return i;
    }

    public static final class SensorBuilder extends u7.l_2.a_2<Sensor, SensorBuilder>
            implements u7.w_2 {

        public SensorBuilder() {
            super(Sensor.DEFAULT_INSTANCE);
        }
    }
}
