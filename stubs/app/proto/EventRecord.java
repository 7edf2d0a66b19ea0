// Stands in for the AppBrain SDK's counted event message (value = 2, name = 3, message = 5), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

/**
 * Holds three optional fields whose presence bits in bitField0 are 2, 4 and 16, which follow field
 * numbers 2, 3 and 5 rather than declaration order. a writes only the set fields, and g computes
 * their size once and caches it in c. Parsing sets each bit as its tag arrives and passes any
 * other tag to v, stopping when v returns false.
 */
public final class EventRecord extends u7.l_2<EventRecord, EventRecord.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final EventRecord DEFAULT_INSTANCE = new EventRecord();

    /** Presence bits: 2 value, 4 name, 16 message. */
    public int bitField0;
    public int value;
    public String name = "";
    public String message = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0 & 2) == 2) {
            output.e0(2, value);
        }
        if ((bitField0 & 4) == 4) {
            output.i0(3, name);
        }
        if ((bitField0 & 16) == 16) {
            output.i0(5, message);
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
        if ((bitField0 & 2) == 2) {
            size += u7.g_2.I(2, value);
        }
        if ((bitField0 & 4) == 4) {
            size += u7.g_2.O(3, name);
        }
        if ((bitField0 & 16) == 16) {
            size += u7.g_2.O(5, message);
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
                EventRecord other = (EventRecord) arg1;
                value = visitor.q(value, other.value, (bitField0 & 2) == 2, (other.bitField0 & 2) == 2);
                name = visitor.i(name, other.name, (bitField0 & 4) == 4, (other.bitField0 & 4) == 4);
                message = visitor.i(message, other.message, (bitField0 & 16) == 16, (other.bitField0 & 16) == 16);
                if (visitor == u7.l_2.g_2.a) {
                    bitField0 |= other.bitField0;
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
                            case 16:
                                bitField0 |= 2;
                                value = input.l();
                                break;
                            case 26:
                                bitField0 |= 4;
                                name = input.u();
                                break;
                            case 42:
                                bitField0 |= 16;
                                message = input.u();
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
                return new EventRecord();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (EventRecord.class) {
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

    public static final class Builder extends u7.l_2.a_2<EventRecord, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
