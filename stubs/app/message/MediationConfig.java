// Stands in for the AppBrain SDK's mediation config message (version = 1, cacheTtlSeconds = 2, networks = 3, weights = 4, trackingInfo = 5), on the u7 protobuf-lite stand-in.
package app.message;

import java.io.IOException;

import proto.FloatValueList;

public final class MediationConfig extends u7.l_2<MediationConfig, MediationConfig.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final MediationConfig DEFAULT_INSTANCE = new MediationConfig();

    /** Presence bits: 1 version, 2 cacheTtlSeconds, 4 trackingInfo. */
    public int d;
    public int version;
    public int cacheTtlSeconds;
    /** The networks to try, in the server's order. */
    public u7.n_2.f_2<BoosterCatalog> networks = new u7.z_2<>();
    /** One weight (percent) per network. */
    public u7.n_2.f_2<Float> weights = new FloatValueList();
    public String trackingInfo = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.e0(1, version);
        }
        if ((d & 2) == 2) {
            output.e0(2, cacheTtlSeconds);
        }
        for (int i = 0; i < networks.size(); i++) {
            output.g0(3, networks.get(i));
        }
        for (int i = 0; i < weights.size(); i++) {
            output.d0(weights.get(i), 4);
        }
        if ((d & 4) == 4) {
            output.i0(5, trackingInfo);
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
            size += u7.g_2.I(1, version);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.I(2, cacheTtlSeconds);
        }
        for (int i = 0; i < networks.size(); i++) {
            size += u7.g_2.N(3, networks.get(i));
        }
        // A float is its tag (1 byte for field 4) and 4 bytes.
        size += 5 * weights.size();
        if ((d & 4) == 4) {
            size += u7.g_2.O(5, trackingInfo);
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
                MediationConfig other = (MediationConfig) arg1;
                version = visitor.q(version, other.version, (d & 1) == 1, (other.d & 1) == 1);
                cacheTtlSeconds = visitor.q(cacheTtlSeconds, other.cacheTtlSeconds, (d & 2) == 2, (other.d & 2) == 2);
                networks = visitor.d(networks, other.networks);
                weights = visitor.d(weights, other.weights);
                trackingInfo = visitor.i(trackingInfo, other.trackingInfo, (d & 4) == 4, (other.d & 4) == 4);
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
                            case 8:
                                d |= 1;
                                version = input.l();
                                break;
                            case 16:
                                d |= 2;
                                cacheTtlSeconds = input.l();
                                break;
                            case 26:
                                if (!networks.b()) {
                                    networks = u7.l_2.q(networks);
                                }
                                networks.add(input.n(BoosterCatalog.DEFAULT_INSTANCE.l(), registry));
                                break;
                            // Only the unpacked form of field 4 (tag 37) is read here. A packed
                            // run of weights (tag 34) falls to the default case and is kept as an
                            // unknown field, whereas protobuf-lite's generated parsers accept both
                            // forms for a repeated float field.
                            case 37:
                                if (!weights.b()) {
                                    weights = u7.l_2.q(weights);
                                }
                                weights.add(input.k());
                                break;
                            case 42:
                                d |= 4;
                                trackingInfo = input.u();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        // A parse error is rethrown without this partly read config attached.
                        // Protobuf-lite's generated code sets the message as the exception's
                        // unfinished message, and does the same for the wrapped IOException below.
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new u7.o(ex.getMessage()));
                    }
                }
                break;
            }
            case 3:
                networks.c();
                weights.c();
                return null;
            case 4:
                return new MediationConfig();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (MediationConfig.class) {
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

    public static final class Builder extends u7.l_2.a_2<MediationConfig, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
