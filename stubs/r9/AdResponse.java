// Stands in for the AppBrain SDK's ad-server answer (settings update = 1), on the u7 protobuf-lite stand-in.
package r9;

import java.io.IOException;

/**
 * Writes and sizes its single message field only when bit 1 is set, followed by the unknown
 * fields, and g() caches the total in c. Parsing reads tag 10 as a nested message using the
 * registry it is given. Merging takes the other message's presence bits only when the visitor is
 * u7.l_2.g_2.a, and the parser is created once under a class lock.
 */
public final class AdResponse extends u7.l_2<AdResponse, AdResponse.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final AdResponse DEFAULT_INSTANCE = new AdResponse();

    /** Presence bits, one per field in declaration order (1, 2, 4...). */
    public int bitField;
    public app.model.ProtoUpdate config;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField & 1) == 1) {
            output.g0(1, config);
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
        if ((bitField & 1) == 1) {
            size += u7.g_2.N(1, config);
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
                AdResponse other = (AdResponse) arg1;
                config = visitor.k(config, other.config);
                if (visitor == u7.l_2.g_2.a) {
                    bitField |= other.bitField;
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
                            case 10:
                                bitField |= 1;
                                config = input.n(app.model.ProtoUpdate.DEFAULT_INSTANCE.l(), registry);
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
                return new AdResponse();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AdResponse.class) {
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

    public static final class Builder extends u7.l_2.a_2<AdResponse, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
