// Stands in for the AppBrain SDK's conversion event message (label = 1, type = 2, time = 3), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

/**
 * Holds a label, a type and a time as fields 1 to 3, with presence bits 1, 2 and 4 in d. The time
 * is a long and is written, sized and read with m0, M and m() instead of the int methods used for
 * the type. a, g and k follow the same pattern as DeviceInfo. Builder.setLabel calls m(), then
 * rejects a null label through value.getClass() before setting bit 1 and the label.
 */
public final class TrackedEvent extends u7.l_2<TrackedEvent, TrackedEvent.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final TrackedEvent DEFAULT_INSTANCE = new TrackedEvent();

    /** Presence bits: 1 label, 2 type, 4 time. */
    public int d;
    public String e = "";
    public int f;
    public long g;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.i0(1, e);
        }
        if ((d & 2) == 2) {
            output.e0(2, f);
        }
        if ((d & 4) == 4) {
            output.m0(3, g);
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
        if ((d & 1) == 1) {
            size += u7.g_2.O(1, e);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.I(2, f);
        }
        if ((d & 4) == 4) {
            size += u7.g_2.M(3, g);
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
                TrackedEvent other = (TrackedEvent) arg1;
                e = visitor.i(e, other.e, (d & 1) == 1, (other.d & 1) == 1);
                f = visitor.q(f, other.f, (d & 2) == 2, (other.d & 2) == 2);
                g = visitor.o((d & 4) == 4, g, (other.d & 4) == 4, other.g);
                if (visitor == u7.l_2.g_2.a) {
                    d |= other.d;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.v();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                d |= 1;
                                e = input.u();
                                break;
                            case 16:
                                d |= 2;
                                f = input.l();
                                break;
                            case 24:
                                d |= 4;
                                g = input.m();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new u7.o(ex.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new TrackedEvent();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (TrackedEvent.class) {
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

    public static final class Builder extends u7.l_2.a_2<TrackedEvent, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setLabel(String value) {
            m();
            value.getClass();
            b.d |= 1;
            b.e = value;
            return this;
        }
    }
}
