// Stands in for the AppBrain SDK's request envelope (action = 2, serialized request message = 3), on the u7 protobuf-lite stand-in.
package request;

import java.io.IOException;

/**
 * Writes and sizes the string field 2 and the bytes field 3 only when bits 2 and 4 are set,
 * followed by the unknown fields; g() caches the total in c. Parsing reads tags 18 and 26 until
 * tag 0 or an unhandled tag. Merging takes the other message's bits only when the visitor is
 * u7.l_2.g_2.a, and one shared parser is created lazily under a class lock.
 */
public final class ServerRequest extends u7.l_2<ServerRequest, ServerRequest.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final ServerRequest DEFAULT_INSTANCE = new ServerRequest();

    /** Presence bits: 2 action (testMode), 4 data. */
    public int bits;
    public String testMode = "";
    public u7.e_2 data = u7.e_2.b;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bits & 2) == 2) {
            output.i0(2, testMode);
        }
        if ((bits & 4) == 4) {
            output.Z(3, data);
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
        if ((bits & 2) == 2) {
            size += u7.g_2.O(2, testMode);
        }
        if ((bits & 4) == 4) {
            size += u7.g_2.H(3, data);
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
                ServerRequest other = (ServerRequest) arg1;
                testMode = visitor.i(testMode, other.testMode, (bits & 2) == 2, (other.bits & 2) == 2);
                data = visitor.e((bits & 4) == 4, data, (other.bits & 4) == 4, other.data);
                if (visitor == u7.l_2.g_2.a) {
                    bits |= other.bits;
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
                            case 18:
                                bits |= 2;
                                testMode = input.u();
                                break;
                            case 26:
                                bits |= 4;
                                data = input.j();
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
                return new ServerRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ServerRequest.class) {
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

    public static final class Builder extends u7.l_2.a_2<ServerRequest, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
