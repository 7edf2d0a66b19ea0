/*
 * Records a timing sample: optional count_ (field 8), size_bytes_ (field 9), start_nanos_ (field
 * 6) and end_nanos_ (field 11), plus a repeated int list in values (field 10). The presence bits
 * in bitField0_ are 1 for count_, 2 for size_bytes_, 4 for start_nanos_ and 8 for end_nanos_. That
 * order does not follow the field numbers, so masks in a, g, k and TimingBuilder must be matched
 * by field, not by position. a writes fields in order 6, 8, 9, 10, 11 and g sizes them the same
 * way, caching the total in c. The parse loop accepts values either one per record or packed.
 */
package app.telemetry;

import java.io.IOException;

public final class Timing extends u7.l_2<Timing, Timing.TimingBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final Timing DEFAULT_INSTANCE = new Timing();
    public int bitField0_;
    public int count_;
    public long size_bytes_;
    public long start_nanos_;
    public long end_nanos_;
    /**
     * Starts as the shared u7.m_2.d object for all instances. Parsing checks its a flag and swaps
     * in u7.l_2.p's result when the flag is false, before adding.
     */
    public u7.n_2.c_2 values = u7.m_2.d;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(u7.g_2 codedOutput) throws IOException {
        // Bit 4, not bit 1, guards start_nanos_. Field 6 comes first because output follows field
        // numbers.
        if ((this.bitField0_ & 4) == 4) {
            codedOutput.m0(6, this.start_nanos_);
        }
        if ((this.bitField0_ & 1) == 1) {
            codedOutput.e0(8, this.count_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutput.m0(9, this.size_bytes_);
        }
        // One e0 call per value with field 10, so the list goes out as separate records in list
        // order, matching tag 80 on the read side.
        for (int i = 0; i < this.values.size(); i++) {
            codedOutput.e0(10, ((u7.m_2) this.values).h(i));
        }

        if ((this.bitField0_ & 8) == 8) {
            codedOutput.m0(11, this.end_nanos_);
        }

        b.d(codedOutput);
    }

    @Override
    public final int g() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int i = 0;
        if ((this.bitField0_ & 4) == 4) {
            i = 0 + u7.g_2.M(6, this.start_nanos_);
        }
        if ((this.bitField0_ & 1) == 1) {
            i += u7.g_2.K(8, this.count_);
        }
        if ((this.bitField0_ & 2) == 2) {
            i += u7.g_2.M(9, this.size_bytes_);
        }
        int i3 = 0;
        for (int i2 = 0; i2 < this.values.size(); i2++) {
            i3 += u7.g_2.L(((u7.m_2) this.values).h(i2));
        }

        i = i + i3;
        // Tag 80 (10×8+0) fits in one byte, so each element adds one tag byte; four values add 4
        // on top of their L sizes.
        i += (this.values.size() * 1);
        if ((this.bitField0_ & 8) == 8) {
            i += u7.g_2.M(11, this.end_nanos_);
        }

        i += b.a();
        this.c = i;
        return i;
    }

    public static TimingBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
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
                Timing other = (Timing) arg2;
                this.count_ = visitor.q(this.count_, other.count_,
                        (this.bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                this.size_bytes_ = visitor.o((this.bitField0_ & 2) == 2, this.size_bytes_,
                        (other.bitField0_ & 2) == 2, other.size_bytes_);
                this.values = visitor.a(this.values, other.values);
                this.start_nanos_ = visitor.o((this.bitField0_ & 4) == 4, this.start_nanos_,
                        (other.bitField0_ & 4) == 4, other.start_nanos_);
                this.end_nanos_ = visitor.o((this.bitField0_ & 8) == 8, this.end_nanos_,
                        (other.bitField0_ & 8) == 8, other.end_nanos_);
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
                            // 48 = 6×8+0, 64 = 8×8+0, 72 = 9×8+0, 80 = 10×8+0, 82 = 10×8+2, 88 =
                            // 11×8+0.
                            if (tag == 48) {
                                this.bitField0_ |= 4;
                                this.start_nanos_ = input.s();
                                continue;
                            }
                            if (tag == 64) {
                                this.bitField0_ |= 1;
                                this.count_ = input.r();
                                continue;
                            }
                            if (tag == 72) {
                                this.bitField0_ |= 2;
                                this.size_bytes_ = input.s();
                                continue;
                            }
                            // A single unpacked value appends one int, and repeated records keep
                            // input order.
                            if (tag == 80) {
                                u7.n_2.c_2 current = this.values;
                                if (!((u7.c_2) current).a) {
                                    this.values = u7.l_2.p(current);
                                }
                                ((u7.m_2) this.values).d(input.r());
                                continue;
                            }
                            if (tag == 82) {
                                // packed form of the repeated values
                                int limit = input.e(input.r());
                                // limit comes from e, given the length read by r, and is handed
                                // back to d after the values are read. The list is replaced only
                                // when b reports more than zero, so an empty packed record leaves
                                // the list as it was.
                                if (!((u7.c_2) this.values).a && input.b() > 0) {
                                    this.values = u7.l_2.p(this.values);
                                }
                                // Values are appended one by one while b stays above zero, so a
                                // packed record and separate records can be mixed in one input.
                                while (input.b() > 0) {
                                    ((u7.m_2) this.values).d(input.r());
                                }
                                input.d(limit);
                                continue;
                            }
                            if (tag == 88) {
                                this.bitField0_ |= 8;
                                this.end_nanos_ = input.s();
                                continue;
                            }
                            if (v(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Both failure paths leave as RuntimeException whose cause is a u7.o, with
                        // the IOException's message carried over.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // freezes the repeated field
                ((u7.c_2) this.values).a = false;
                return null;
            case 4:
                return new Timing();
            case 5:
                return new TimingBuilder();
            case 6:
                break;
            case 7:
                // lazily creates the shared parser
                if (PARSER == null) {
                    synchronized (Timing.class) {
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

    public static final class TimingBuilder extends u7.l_2.a_2<Timing, TimingBuilder>
            implements u7.w_2 {

        public TimingBuilder() {
            super(Timing.DEFAULT_INSTANCE);
        }

        /**
         * -9 is ~8 in two's complement (…11110111), so only bit 8 is cleared and the other
         * presence bits stay. end_nanos_ is also reset to 0 so it matches an unset field.
         */
        public final void clearEndNanos() {
            m();
            ((Timing) this.b).bitField0_ &= -9;
            ((Timing) this.b).end_nanos_ = 0L;
        }

        /**
         * Returns count_ from b even when bit 1 is clear, so an unset count reads as 0 and cannot
         * be told apart from a set 0 here.
         */
        public final int getCount() {
            return ((Timing) this.b).count_;
        }

        /**
         * Sets bit 1 with the value, so even 0 is written by a afterwards.
         */
        public final void setCount(int value) {
            m();
            ((Timing) this.b).bitField0_ |= 1;
            ((Timing) this.b).count_ = value;
        }
    }
}
