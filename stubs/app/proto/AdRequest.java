// Stands in for the AppBrain SDK's offer request message (client = 1, source = 2, banner top = 3, banner overlay = 4, tag = 5, orientation = 6, ad id = 7), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

public final class AdRequest extends u7.l_2<AdRequest, AdRequest.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final AdRequest DEFAULT_INSTANCE = new AdRequest();

    /** Presence bits: 1 value (the client), 2 source, 4 bannerTop, 8 bannerOverlay, 0x10 tag, 0x20 orientation, 0x40 adId. */
    public int presenceBits;
    public DeviceInfo value;
    public int source;
    public int bannerTop;
    public boolean bannerOverlay;
    public String tag = "";
    public int orientation;
    public int adId;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presenceBits & 1) == 1) {
            output.g0(1, value);
        }
        if ((presenceBits & 2) == 2) {
            output.e0(2, source);
        }
        if ((presenceBits & 4) == 4) {
            output.e0(3, bannerTop);
        }
        if ((presenceBits & 8) == 8) {
            output.V(4, bannerOverlay);
        }
        if ((presenceBits & 16) == 16) {
            output.i0(5, tag);
        }
        if ((presenceBits & 32) == 32) {
            output.e0(6, orientation);
        }
        if ((presenceBits & 64) == 64) {
            output.e0(7, adId);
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
        if ((presenceBits & 1) == 1) {
            size += u7.g_2.N(1, value);
        }
        if ((presenceBits & 2) == 2) {
            size += u7.g_2.I(2, source);
        }
        if ((presenceBits & 4) == 4) {
            size += u7.g_2.I(3, bannerTop);
        }
        if ((presenceBits & 8) == 8) {
            size += u7.g_2.F(4);
        }
        if ((presenceBits & 16) == 16) {
            size += u7.g_2.O(5, tag);
        }
        if ((presenceBits & 32) == 32) {
            size += u7.g_2.I(6, orientation);
        }
        if ((presenceBits & 64) == 64) {
            size += u7.g_2.I(7, adId);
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
                AdRequest other = (AdRequest) arg1;
                value = visitor.k(value, other.value);
                source = visitor.q(source, other.source, (presenceBits & 2) == 2, (other.presenceBits & 2) == 2);
                bannerTop = visitor.q(bannerTop, other.bannerTop, (presenceBits & 4) == 4, (other.presenceBits & 4) == 4);
                bannerOverlay = visitor.m((presenceBits & 8) == 8, bannerOverlay, (other.presenceBits & 8) == 8, other.bannerOverlay);
                tag = visitor.i(tag, other.tag, (presenceBits & 16) == 16, (other.presenceBits & 16) == 16);
                orientation = visitor.q(orientation, other.orientation, (presenceBits & 32) == 32, (other.presenceBits & 32) == 32);
                adId = visitor.q(adId, other.adId, (presenceBits & 64) == 64, (other.presenceBits & 64) == 64);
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
                        int fieldTag = input.v();
                        switch (fieldTag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                presenceBits |= 1;
                                // The arg1 passed to this method is ignored and u7.i.EMPTY is used
                                // for the nested read, unlike generated protobuf-lite code, which
                                // hands the caller's extension registry on.
                                value = input.n(DeviceInfo.DEFAULT_INSTANCE.l(), u7.i.EMPTY);
                                break;
                            case 16:
                                presenceBits |= 2;
                                source = input.l();
                                break;
                            case 24:
                                presenceBits |= 4;
                                bannerTop = input.l();
                                break;
                            case 32:
                                presenceBits |= 8;
                                bannerOverlay = input.f();
                                break;
                            case 42:
                                presenceBits |= 16;
                                tag = input.u();
                                break;
                            case 48:
                                presenceBits |= 32;
                                orientation = input.l();
                                break;
                            case 56:
                                presenceBits |= 64;
                                adId = input.l();
                                break;
                            default:
                                if (!v(fieldTag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        // Neither wrapped exception carries this partly parsed request, unlike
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
                return new AdRequest();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AdRequest.class) {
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
     * This Builder has no setters, unlike a generated protobuf-lite builder, which has one per
     * field, so a request here gets its values by parsing, merging or writing its public fields.
     */
    public static final class Builder extends u7.l_2.a_2<AdRequest, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
