/*
 * Holds a level's feature number and a repeated list of Batch steps. number has a presence bit in
 * bitField0_, while steps has none and is written and sized element by element. The read loop
 * appends each field-2 entry to steps after checking the list's a flag, case 3 of k clears that
 * flag, and Builder.addSteps makes the same check before it appends. Builder also keeps its own
 * copies, number_ and steps_, beside the values it writes into b.
 */
package app.telemetry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The feature a level introduces, a Feature number (field 1, bit 1), and its tutorial steps, one
 * Batch per move (field 2).
 */
public final class LevelState extends u7.l_2<LevelState, LevelState.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LevelState DEFAULT_INSTANCE = new LevelState();

    public int bitField0_;
    public int number;
    /**
     * Starts as u7.z_2.c cast to the element type; both the read loop and addSteps check its a
     * flag and swap in u7.l_2.q(steps) when the flag is false.
     */
    public u7.n_2.f_2<Batch> steps = (u7.n_2.f_2<Batch>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, number);
        }
        // Each step is written as its own field 2 entry, in list order; an empty list writes
        // nothing.
        for (int i = 0; i < steps.size(); i++) {
            output.g0(2, steps.get(i));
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
            size += u7.g_2.K(1, number);
        }
        // Each step adds its own entry size, so the total grows with the length of the list.
        for (int i = 0; i < steps.size(); i++) {
            size += u7.g_2.N(2, steps.get(i));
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
                LevelState other = (LevelState) arg1;
                number = visitor.q(number, other.number, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                // The list goes through the visitor's d; only number's bit is ORed in below, since
                // steps has no bit.
                steps = visitor.d(steps, other.steps);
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
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 1;
                                number = input.r();
                                break;
                            }
                            case 18: {
                                // When the list's a flag is false, steps is replaced by the list
                                // returned from u7.l_2.q before the add, and the element goes into
                                // that list.
                                if (!((u7.c_2) steps).a) {
                                    steps = u7.l_2.q(steps);
                                }
                                steps.add(input.n(Batch.DEFAULT_INSTANCE.l(), registry));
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
            // Unlike case 3 in the other messages, this one sets the steps list's a flag to false,
            // so the next read or addSteps replaces the list through q before adding.
            case 3:
                ((u7.c_2) steps).a = false;
                return null;
            case 4:
                return new LevelState();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (LevelState.class) {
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

    public static u7.y_2<LevelState> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<LevelState, Builder> implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public int number_;
        /**
         * Stays null until the first addSteps call, so code that reads it must allow for null.
         */
        public List<Batch> steps_;

        public Builder() {
            super(LevelState.DEFAULT_INSTANCE);
        }

        public final Builder setNumber(int value) {
            number_ = value;
            m();
            b.bitField0_ |= 1;
            b.number = value;
            return this;
        }

        public final Builder addSteps(Batch value) {
            if (steps_ == null) {
                steps_ = new ArrayList<>();
            }
            steps_.add(value);
            m();
            Objects.requireNonNull(value);
            // This is the same check the read loop makes: a false a flag makes b.steps be replaced
            // by u7.l_2.q(b.steps) before the append.
            if (!((u7.c_2) b.steps).a) {
                b.steps = u7.l_2.q(b.steps);
            }
            b.steps.add(value);
            return this;
        }
    }
}
