/*
 * Represents a board position as two optional integers, x and y, and converts it to and from
 * protobuf wire form. Presence is tracked apart from value in bitField0_, so a coordinate of 0
 * that was set is still written. The builder sets each coordinate both in its own copy and on the
 * wrapped message. k() selects by ordinal among the default instance, merge, parse, new instance,
 * new builder and the shared PARSER, and g() caches its measured size in c.
 */
package app.telemetry;

import java.io.IOException;

/**
 * A board position: x (field 1, bit 1) and y (field 2, bit 2).
 */
public final class ClearSpec extends u7.l_2<ClearSpec, ClearSpec.Builder>
        implements u7.w_2 {
    /**
     * One parser shared by every ClearSpec, built on first request inside a lock on
     * ClearSpec.class.
     */
    public static volatile u7.l_2.b_2 PARSER;
    public static final ClearSpec DEFAULT_INSTANCE = new ClearSpec();

    public int bitField0_;
    public int x;
    public int y;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, x);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, y);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // Once measured, the size stays in c. The -1 check is the only thing that triggers
        // recomputation.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, x);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, y);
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
                ClearSpec other = (ClearSpec) arg1;
                // x and y are merged separately, so a position holding only y merges without
                // touching this x's presence bit. That bit is ORed in only for the visitor
                // u7.l_2.g_2.a.
                x = visitor.q(x, other.x, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                y = visitor.q(y, other.y, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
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
                        // 8 carries x and 16 carries y, both as varints. A position at 0,0 with
                        // both bits set still produces both tags.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                x = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                y = input.r();
                                break;
                            }
                            default:
                                // v() receives every other tag; when it returns false, parsing
                                // ends with the fields read so far kept.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Wraps the IOException message in u7.o inside an unchecked exception,
                        // matching the u7.o branch above.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new ClearSpec();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ClearSpec.class) {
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

    /**
     * Builders come from the shared default through w(), so an unset coordinate starts at 0 with
     * its bit clear.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<ClearSpec> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<ClearSpec, Builder> implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int x_;
        public int y_;

        public Builder() {
            super(ClearSpec.DEFAULT_INSTANCE);
        }

        /**
         * Records x_ in the builder, then calls m() and writes bit 1 and the value to b. For
         * example, setX(0) still marks x present, so field 1 is written with 0.
         */
        public final Builder setX(int value) {
            x_ = value;
            m();
            b.bitField0_ |= 1;
            b.x = value;
            return this;
        }

        /**
         * Same order as setX, but using bit 2 and field y.
         */
        public final Builder setY(int value) {
            y_ = value;
            m();
            b.bitField0_ |= 2;
            b.y = value;
            return this;
        }
    }
}
