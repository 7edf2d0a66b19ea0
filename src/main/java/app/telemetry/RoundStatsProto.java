/*
 * Records where a level stands as three int fields and one float, each with a presence bit in
 * bitField0_. Writing, sizing, merging and reading follow the bit-guarded pattern of the other
 * telemetry messages. The float goes through its own calls: d0 in a(), J in g(), h in the merge
 * and k on the input. Getters return stored values regardless of the bits, and the has methods
 * report which fields were set.
 */
package app.telemetry;

import java.io.IOException;

/**
 * Where a level stands: move_ (field 1, bit 1), addedMoves_ (field 2, bit 2), points_ (field 3,
 * bit 4) and objectiveProgress_ as a fraction of the target (field 4, bit 8).
 */
public final class RoundStatsProto extends u7.l_2<RoundStatsProto, RoundStatsProto.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final RoundStatsProto DEFAULT_INSTANCE = new RoundStatsProto();

    public int bitField0_;
    public int move_;
    public int addedMoves_;
    public int points_;
    /**
     * No code here limits this value to a range, so any float that is read or merged is kept as it
     * is.
     */
    public float objectiveProgress_;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, move_);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, addedMoves_);
        }
        if ((bitField0_ & 4) == 4) {
            output.e0(3, points_);
        }
        if ((bitField0_ & 8) == 8) {
            // d0 takes the value first and the field number 4 second, the reverse of the argument
            // order in the e0 calls above.
            output.d0(objectiveProgress_, 4);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // The cached total in c is returned unless it is -1; then the flagged fields are summed
        // once and the total is stored.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, move_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, addedMoves_);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.K(3, points_);
        }
        if ((bitField0_ & 8) == 8) {
            // J receives only the field number, so the float adds the same amount whatever value
            // it holds.
            size += u7.g_2.J(4);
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
                RoundStatsProto other = (RoundStatsProto) arg1;
                move_ = visitor.q(move_, other.move_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                addedMoves_ = visitor.q(addedMoves_, other.addedMoves_, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                points_ = visitor.q(points_, other.points_, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                // h takes each presence flag ahead of its value, in the same order as o and m in
                // the other messages.
                objectiveProgress_ = visitor.h((bitField0_ & 8) == 8, objectiveProgress_, (other.bitField0_ & 8) == 8, other.objectiveProgress_);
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
                        // Tags 8, 16 and 24 carry the int fields 1 to 3, and tag 37 carries the
                        // float of field 4; 37 is the only tag here that is not a multiple of 8.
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
                                addedMoves_ = input.r();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 4;
                                points_ = input.r();
                                break;
                            }
                            case 37: {
                                bitField0_ |= 8;
                                // The float is read with k on the input, where the int fields use
                                // r.
                                objectiveProgress_ = input.k();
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
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new RoundStatsProto();
            case 5:
                return new Builder();
            case 6:
                // Falls through to the closing return of DEFAULT_INSTANCE.
                break;
            case 7:
                // One PARSER is made lazily; the second null check under the class lock stops a
                // racing thread from replacing it.
                if (PARSER == null) {
                    synchronized (RoundStatsProto.class) {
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

    public static u7.y_2<RoundStatsProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public final int getMove() {
        return move_;
    }

    public final int getAddedMoves() {
        return addedMoves_;
    }

    public final int getPoints() {
        return points_;
    }

    /**
     * On a fresh instance with bit 8 unset this returns 0.0f, the same as an explicit 0;
     * hasObjectiveProgress tells the two apart.
     */
    public final float getObjectiveProgress() {
        return objectiveProgress_;
    }

    public final boolean hasMove() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasAddedMoves() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasPoints() {
        return (bitField0_ & 4) == 4;
    }

    /**
     * Bit 8 is the highest bit here, so a message with every field set has bitField0_ = 1 + 2 + 4
     * + 8 = 15.
     */
    public final boolean hasObjectiveProgress() {
        return (bitField0_ & 8) == 8;
    }

    public static final class Builder extends u7.l_2.a_2<RoundStatsProto, Builder> implements u7.w_2 {
        public Builder() {
            super(RoundStatsProto.DEFAULT_INSTANCE);
        }
    }
}
