// Stands in for the AppBrain SDK's mediation network entry message (networkType = 1, token = 2, flags = 3, adUnitId = 4, altAdUnitId = 5), on the u7 protobuf-lite stand-in.
package app.message;

import java.io.IOException;

public final class BoosterCatalog extends u7.l_2<BoosterCatalog, BoosterCatalog.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final BoosterCatalog DEFAULT_INSTANCE = new BoosterCatalog();

    /** Presence bits: 1 networkType, 2 token, 4 flags, 8 adUnitId, 16 altAdUnitId. */
    public int d;
    /** The network, numbered as EnumMappers.getNetworkName numbers them (2 AppBrain, 3 AdMob, 6 InMobi...). */
    public int networkType;
    /** Identifies this entry in the mediation tracking events. */
    public String token = "";
    /** Bit 1: an adapter may be built; bit 8: use altAdUnitId after a no-fill. */
    public int flags;
    /** The adapter's parameters (e.g. InMobi's JSON with accountId and placementId). */
    public String adUnitId = "";
    public String altAdUnitId = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    public int getNetworkType() {
        return networkType;
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.e0(1, networkType);
        }
        if ((d & 2) == 2) {
            output.i0(2, token);
        }
        if ((d & 4) == 4) {
            output.e0(3, flags);
        }
        if ((d & 8) == 8) {
            output.i0(4, adUnitId);
        }
        if ((d & 16) == 16) {
            output.i0(5, altAdUnitId);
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
            size += u7.g_2.I(1, networkType);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.O(2, token);
        }
        if ((d & 4) == 4) {
            size += u7.g_2.I(3, flags);
        }
        if ((d & 8) == 8) {
            size += u7.g_2.O(4, adUnitId);
        }
        if ((d & 16) == 16) {
            size += u7.g_2.O(5, altAdUnitId);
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
                BoosterCatalog other = (BoosterCatalog) arg1;
                networkType = visitor.q(networkType, other.networkType, (d & 1) == 1, (other.d & 1) == 1);
                token = visitor.i(token, other.token, (d & 2) == 2, (other.d & 2) == 2);
                flags = visitor.q(flags, other.flags, (d & 4) == 4, (other.d & 4) == 4);
                adUnitId = visitor.i(adUnitId, other.adUnitId, (d & 8) == 8, (other.d & 8) == 8);
                altAdUnitId = visitor.i(altAdUnitId, other.altAdUnitId, (d & 16) == 16, (other.d & 16) == 16);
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
                            case 8:
                                d |= 1;
                                networkType = input.l();
                                break;
                            case 18:
                                d |= 2;
                                token = input.u();
                                break;
                            case 24:
                                d |= 4;
                                flags = input.l();
                                break;
                            case 34:
                                d |= 8;
                                adUnitId = input.u();
                                break;
                            case 42:
                                d |= 16;
                                altAdUnitId = input.u();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        // A parse error is rethrown without this partly read entry attached.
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
                return null;
            case 4:
                return new BoosterCatalog();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (BoosterCatalog.class) {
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

    public static final class Builder extends u7.l_2.a_2<BoosterCatalog, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
