// Stands in for the AppBrain SDK's mediation config request message (adRequest = 1, cachedVersion = 2), on the u7 protobuf-lite stand-in.
package app.message;

import java.io.IOException;

import proto.NetworkRequest;

public final class MediationRequest extends u7.l_2<MediationRequest, MediationRequest.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final MediationRequest DEFAULT_INSTANCE = new MediationRequest();

    /** Presence bits: 1 adRequest, 2 cachedVersion. */
    public int d;
    public NetworkRequest adRequest;
    public int cachedVersion;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.g0(1, adRequest);
        }
        if ((d & 2) == 2) {
            output.e0(2, cachedVersion);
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
            size += u7.g_2.N(1, adRequest);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.I(2, cachedVersion);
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
                MediationRequest other = (MediationRequest) arg1;
                adRequest = visitor.k(adRequest, other.adRequest);
                cachedVersion = visitor.q(cachedVersion, other.cachedVersion, (d & 2) == 2, (other.d & 2) == 2);
                if (visitor == u7.l_2.g_2.a) {
                    d |= other.d;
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
                                d |= 1;
                                adRequest = input.n(NetworkRequest.DEFAULT_INSTANCE.l(), registry);
                                break;
                            case 16:
                                d |= 2;
                                cachedVersion = input.l();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        // Neither wrapped exception carries this partly parsed message, unlike
                        // generated protobuf-lite code, which calls setUnfinishedMessage(this) on
                        // it before rethrowing.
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
                return new MediationRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (MediationRequest.class) {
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

    public static final class Builder extends u7.l_2.a_2<MediationRequest, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setAdRequest(NetworkRequest value) {
            m();
            value.getClass();
            b.adRequest = value;
            b.d |= 1;
            return this;
        }

        public final Builder setCachedVersion(int value) {
            m();
            b.cachedVersion = value;
            b.d |= 2;
            return this;
        }
    }
}
