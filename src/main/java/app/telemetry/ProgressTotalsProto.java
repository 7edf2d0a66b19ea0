/*
 * Carries the player's totals as eight optional fields, each with one presence bit in bitField0_,
 * from 1 for field 1 up to 128 for field 8. a() writes and g() sizes only the flagged fields, in
 * field order. The read loop sets a bit for each tag it recognizes, and the merge in k ORs the
 * other message's bits in only for one visitor. The getters return the stored value whether or not
 * its bit is set, so a caller that must tell an unset field from 0 or false checks the matching
 * has method first.
 */
package app.telemetry;

import java.io.IOException;

/**
 * The player's totals sent with each level event: maxLevel_, totalStars_, totalPoints_, coins_,
 * stars_, maxStars_, gameActive_ and lives_ (fields 1 to 8, bits 1 to 128).
 */
public final class ProgressTotalsProto extends u7.l_2<ProgressTotalsProto, ProgressTotalsProto.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final ProgressTotalsProto DEFAULT_INSTANCE = new ProgressTotalsProto();

    /**
     * Bit 2^i stands for field i+1. For example, 133 = 128 + 4 + 1 marks maxLevel_, totalPoints_
     * and lives_ as set and the other five fields as unset.
     */
    public int bitField0_;
    public int maxLevel_;
    public int totalStars_;
    public int totalPoints_;
    public int coins_;
    public int stars_;
    public int maxStars_;
    /**
     * This is the only boolean field; it goes through V in a(), F in g() and f on the input, where
     * the seven int fields use e0, K and r.
     */
    public boolean gameActive_;
    public int lives_;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, maxLevel_);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, totalStars_);
        }
        if ((bitField0_ & 4) == 4) {
            output.e0(3, totalPoints_);
        }
        if ((bitField0_ & 8) == 8) {
            output.e0(4, coins_);
        }
        if ((bitField0_ & 16) == 16) {
            output.e0(5, stars_);
        }
        if ((bitField0_ & 32) == 32) {
            output.e0(6, maxStars_);
        }
        if ((bitField0_ & 64) == 64) {
            // Only gameActive_ is passed to V; every other field here goes through e0.
            output.V(7, gameActive_);
        }
        if ((bitField0_ & 128) == 128) {
            output.e0(8, lives_);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // g() returns its cached total from c unless that is -1; otherwise it sums the flagged
        // fields below and stores the result.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.K(1, maxLevel_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.K(2, totalStars_);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.K(3, totalPoints_);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.K(4, coins_);
        }
        if ((bitField0_ & 16) == 16) {
            size += u7.g_2.K(5, stars_);
        }
        if ((bitField0_ & 32) == 32) {
            size += u7.g_2.K(6, maxStars_);
        }
        if ((bitField0_ & 64) == 64) {
            // F receives only the field number, while the int fields also pass their value to K.
            size += u7.g_2.F(7);
        }
        if ((bitField0_ & 128) == 128) {
            size += u7.g_2.K(8, lives_);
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
                ProgressTotalsProto other = (ProgressTotalsProto) arg1;
                // Each int field goes to the visitor's q with both values and both flags;
                // gameActive_ uses m, which takes each flag ahead of its value.
                maxLevel_ = visitor.q(maxLevel_, other.maxLevel_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                totalStars_ = visitor.q(totalStars_, other.totalStars_, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                totalPoints_ = visitor.q(totalPoints_, other.totalPoints_, (bitField0_ & 4) == 4, (other.bitField0_ & 4) == 4);
                coins_ = visitor.q(coins_, other.coins_, (bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                stars_ = visitor.q(stars_, other.stars_, (bitField0_ & 16) == 16, (other.bitField0_ & 16) == 16);
                maxStars_ = visitor.q(maxStars_, other.maxStars_, (bitField0_ & 32) == 32, (other.bitField0_ & 32) == 32);
                gameActive_ = visitor.m((bitField0_ & 64) == 64, gameActive_, (other.bitField0_ & 64) == 64, other.gameActive_);
                lives_ = visitor.q(lives_, other.lives_, (bitField0_ & 128) == 128, (other.bitField0_ & 128) == 128);
                // Bits are combined only for this visitor. For example, 3 (bits 1 and 2) ORed with
                // 128 gives 131, so maxLevel_, totalStars_ and lives_ count as set.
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
                        // Tags run 8, 16, … 64 for fields 1 to 8, each eight times its field
                        // number. Tag 0 stops the loop, and any other tag goes to v.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                maxLevel_ = input.r();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 2;
                                totalStars_ = input.r();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 4;
                                totalPoints_ = input.r();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 8;
                                coins_ = input.r();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 16;
                                stars_ = input.r();
                                break;
                            }
                            case 48: {
                                bitField0_ |= 32;
                                maxStars_ = input.r();
                                break;
                            }
                            // The boolean is the one value read with f instead of r.
                            case 56: {
                                bitField0_ |= 64;
                                gameActive_ = input.f();
                                break;
                            }
                            case 64: {
                                bitField0_ |= 128;
                                lives_ = input.r();
                                break;
                            }
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // Failures leave as RuntimeException; an IOException is first wrapped in
                        // u7.o carrying its message.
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
                return new ProgressTotalsProto();
            case 5:
                return new Builder();
            case 6:
                // Falls through to the final return of DEFAULT_INSTANCE, as case 2 does.
                break;
            case 7:
                // PARSER is built at most once under the class lock; the volatile read lets later
                // calls skip the lock entirely.
                if (PARSER == null) {
                    synchronized (ProgressTotalsProto.class) {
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

    public static u7.y_2<ProgressTotalsProto> parser() {
        return DEFAULT_INSTANCE.l();
    }

    /**
     * On a fresh instance with bit 1 unset this returns 0, the same as an explicit 0; hasMaxLevel
     * tells the two apart.
     */
    public final int getMaxLevel() {
        return maxLevel_;
    }

    public final int getTotalStars() {
        return totalStars_;
    }

    public final int getTotalPoints() {
        return totalPoints_;
    }

    public final int getCoins() {
        return coins_;
    }

    public final int getStars() {
        return stars_;
    }

    public final int getMaxStars() {
        return maxStars_;
    }

    /**
     * Returns false both when the field is unset on a fresh instance and when it is set to false;
     * hasGameActive separates the two cases.
     */
    public final boolean getGameActive() {
        return gameActive_;
    }

    public final int getLives() {
        return lives_;
    }

    /**
     * Each has method tests one bit, 1, 2, 4, 8, 16, 32, 64 or 128, in field order.
     */
    public final boolean hasMaxLevel() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasTotalStars() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasTotalPoints() {
        return (bitField0_ & 4) == 4;
    }

    public final boolean hasCoins() {
        return (bitField0_ & 8) == 8;
    }

    public final boolean hasStars() {
        return (bitField0_ & 16) == 16;
    }

    public final boolean hasMaxStars() {
        return (bitField0_ & 32) == 32;
    }

    public final boolean hasGameActive() {
        return (bitField0_ & 64) == 64;
    }

    /**
     * Bit 128 is the highest the read loop sets, though the merge's OR copies whatever bits the
     * other message holds.
     */
    public final boolean hasLives() {
        return (bitField0_ & 128) == 128;
    }

    public static final class Builder extends u7.l_2.a_2<ProgressTotalsProto, Builder> implements u7.w_2 {
        public Builder() {
            super(ProgressTotalsProto.DEFAULT_INSTANCE);
        }
    }
}
