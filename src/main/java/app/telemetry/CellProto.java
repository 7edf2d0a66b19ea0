/*
 * Describes one board cell as an optional tile type, color and hit count, and converts it to and
 * from protobuf wire form. The type is only accepted while parsing when TileType knows its number;
 * an unknown number is passed to o() and leaves the cell without a type. The builder writes each
 * value both into its own copy and onto the message it wraps, setting the matching presence bit.
 * k() covers merge, parse and construction by ordinal, and a() and g() write and measure only the
 * present fields.
 */
package app.telemetry;

import java.io.IOException;

/**
 * One board cell of a level. Bits in bitField0_ are 1 type, 2 color and 4 hitCount; a cell without
 * bit 1 is empty. hitCount is how many hits a blocker or brick takes.
 */
public final class CellProto extends u7.l_2<CellProto, CellProto.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final CellProto DEFAULT_INSTANCE = new CellProto();

    public int bitField0_;
    /**
     * Starts at 1 rather than 0, so an instance with bit 1 clear still holds 1 here. getType()
     * maps that value through TileType.forNumber.
     */
    public int type = 1;
    public int color;
    public int hitCount;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, type);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, color);
        }
        if ((bitField0_ & 4) == 4) {
            output.e0(3, hitCount);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.I(1, type);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, color);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.K(3, hitCount);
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
                CellProto other = (CellProto) arg1;
                // All three fields pass through the visitor with their presence flags, including
                // type, whose value was checked against TileType when it was parsed.
                type = visitor.q(type, other.type, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                color = visitor.q(color, other.color, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                hitCount = visitor.q(hitCount, other.hitCount, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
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
                        // Tags 8, 16 and 24 are fields 1, 2 and 3 read as varints, that is, the
                        // field number times 8 plus wire type 0.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int value = input.r();
                                // Suppose field 1 carries a number TileType has no constant for.
                                // That number goes to o(1, value), bit 1 stays clear, and type
                                // keeps its previous value. As a result, a() will not write it
                                // back as field 1.
                                if (TileType.forNumber(value) == null) {
                                    o(1, value);
                                } else {
                                    bitField0_ |= 1;
                                    type = value;
                                }
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                color = input.r();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 4;
                                hitCount = input.r();
                                break;
                            }
                            default:
                                // Unmatched tags go to v(). A false result ends the loop, leaving
                                // any fields read so far in place.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // u7.o is passed through wrapped in RuntimeException. A plain IOException
                        // is converted to u7.o first, so callers see a single failure type.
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
                return new CellProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (CellProto.class) {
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

    public static u7.y_2<CellProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    /**
     * Separates a color of 0 that was set from one never set; both read as 0 from the color field.
     */
    public final boolean hasColor() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasHitCount() {
        return (bitField0_ & 4) == 4;
    }

    /** BALL when unset or unknown. */
    public final TileType getType() {
        TileType value = TileType.forNumber(type);
        return value == null ? TileType.BALL : value;
    }

    public static final class Builder extends u7.l_2.a_2<CellProto, Builder> implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int type_;
        public int color_;
        public int hitCount_;

        public Builder() {
            super(CellProto.DEFAULT_INSTANCE);
        }

        /**
         * The builder's own type_ is updated first. After m(), the wrapped message b gets bit 1
         * and the value, so setType(0) still makes a() write field 1 with 0.
         */
        public final Builder setType(int value) {
            type_ = value;
            m();
            b.bitField0_ |= 1;
            b.type = value;
            return this;
        }

        public final Builder setColor(int value) {
            color_ = value;
            m();
            b.bitField0_ |= 2;
            b.color = value;
            return this;
        }

        /**
         * hitCount goes to field 3 but uses presence bit 4, because the bits are powers of two (1,
         * 2, 4) while field numbers run 1, 2, 3.
         */
        public final Builder setHitCount(int value) {
            hitCount_ = value;
            m();
            b.bitField0_ |= 4;
            b.hitCount = value;
            return this;
        }
    }
}
