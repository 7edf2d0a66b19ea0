// Stands in for the AppBrain SDK's offer list message (packages = 1, their weights = 2, no-cache flag = 3, id = 4, offer names = 5), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

public final class AdCard extends u7.l_2<AdCard, AdCard.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final AdCard DEFAULT_INSTANCE = new AdCard();

    /** Presence bits: 1 id, 4 noCache (such an answer is not cached). */
    public int presenceBits;
    public u7.n_2.f_2<String> packages = new u7.z_2<>();
    public u7.n_2.c_2 weights = new u7.m_2();
    public boolean noCache;
    public String id = "";
    public u7.n_2.f_2<String> offerNames = new u7.z_2<>();
    /** An HTML banner (flag 4), its markup and impression URL; plain fields, not on the wire in this stand-in. */
    public int flags;
    public String html = "", url = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        for (int i = 0; i < packages.size(); i++) {
            output.i0(1, packages.get(i));
        }
        for (int i = 0; i < weights.size(); i++) {
            output.e0(2, weights.h(i));
        }
        if ((presenceBits & 4) == 4) {
            output.V(3, noCache);
        }
        if ((presenceBits & 1) == 1) {
            output.i0(4, id);
        }
        for (int i = 0; i < offerNames.size(); i++) {
            output.i0(5, offerNames.get(i));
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
        for (int i = 0; i < packages.size(); i++) {
            size += u7.g_2.O(1, packages.get(i));
        }
        for (int i = 0; i < weights.size(); i++) {
            size += u7.g_2.I(2, weights.h(i));
        }
        if ((presenceBits & 4) == 4) {
            size += u7.g_2.F(3);
        }
        if ((presenceBits & 1) == 1) {
            size += u7.g_2.O(4, id);
        }
        for (int i = 0; i < offerNames.size(); i++) {
            size += u7.g_2.O(5, offerNames.get(i));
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
                AdCard other = (AdCard) arg1;
                packages = visitor.d(packages, other.packages);
                weights = visitor.a(weights, other.weights);
                noCache = visitor.m((presenceBits & 4) == 4, noCache, (other.presenceBits & 4) == 4, other.noCache);
                id = visitor.i(id, other.id, (presenceBits & 1) == 1, (other.presenceBits & 1) == 1);
                offerNames = visitor.d(offerNames, other.offerNames);
                if (visitor == u7.l_2.g_2.a) {
                    presenceBits |= other.presenceBits;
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
                                if (!packages.b()) {
                                    packages = u7.l_2.q(packages);
                                }
                                packages.add(input.u());
                                break;
                            case 16:
                                if (!weights.b()) {
                                    weights = u7.l_2.p(weights);
                                }
                                weights.d(input.l());
                                break;
                            case 24:
                                presenceBits |= 4;
                                noCache = input.f();
                                break;
                            case 34:
                                presenceBits |= 1;
                                id = input.u();
                                break;
                            case 42:
                                if (!offerNames.b()) {
                                    offerNames = u7.l_2.q(offerNames);
                                }
                                offerNames.add(input.u());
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
                packages.c();
                weights.c();
                offerNames.c();
                return null;
            case 4:
                return new AdCard();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AdCard.class) {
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

    /**
     * This Builder has no setters or adders, unlike a generated protobuf-lite builder, which has
     * them for each field and repeated list, so an offer list here gets its values by parsing,
     * merging or writing its public fields.
     */
    public static final class Builder extends u7.l_2.a_2<AdCard, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
