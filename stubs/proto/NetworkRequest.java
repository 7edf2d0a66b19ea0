// Stands in for the AppBrain SDK's mediation ad request message (network = 1 the ad type, adId = 2), on the u7 protobuf-lite stand-in.
package proto;

import java.io.IOException;

/**
 * Writes and sizes the two int32 fields only when their presence bits are set, followed by the
 * unknown fields, and g() caches the total in c. k switches on the method's ordinal: merging
 * through a visitor, parsing tags 8 and 16 until tag 0 or an unhandled tag, and creating one
 * shared parser lazily under a class lock.
 */
public final class NetworkRequest extends u7.l_2<NetworkRequest, NetworkRequest.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final NetworkRequest DEFAULT_INSTANCE = new NetworkRequest();

    /** Presence bits: 1 network, 2 adId. */
    public int presence;
    public int network;
    public int adId;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presence & 1) == 1) {
            output.e0(1, network);
        }
        if ((presence & 2) == 2) {
            output.e0(2, adId);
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
        if ((presence & 1) == 1) {
            size += u7.g_2.I(1, network);
        }
        if ((presence & 2) == 2) {
            size += u7.g_2.I(2, adId);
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
                NetworkRequest other = (NetworkRequest) arg1;
                network = visitor.q(network, other.network, (presence & 1) == 1, (other.presence & 1) == 1);
                adId = visitor.q(adId, other.adId, (presence & 2) == 2, (other.presence & 2) == 2);
                if (visitor == u7.l_2.g_2.a) {
                    presence |= other.presence;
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
                            case 8:
                                presence |= 1;
                                network = input.l();
                                break;
                            case 16:
                                presence |= 2;
                                adId = input.l();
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
                return new NetworkRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (NetworkRequest.class) {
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

    public static final class Builder extends u7.l_2.a_2<NetworkRequest, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
