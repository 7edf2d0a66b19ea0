// Stands in for the AppBrain SDK's offerwall impression message (client = 1, status = 2, elapsed ms = 3, visible index = 4, closed = 5, installed count = 6, offer names = 7), on the u7 protobuf-lite stand-in.
package r9;

import java.io.IOException;

/**
 * Writes and sizes fields 1 to 6 only when their bits in bitField are set, followed by every entry
 * of the repeated string field 7 and the unknown fields; g() caches the total in c. Parsing sets
 * the matching bit for each field it reads. Before the first add, it replaces offerNames with a
 * copy from u7.l_2.q when b() returns false. Case 3 calls c() on that list. Merging takes the
 * other message's bits only for the u7.l_2.g_2.a visitor, and the parser is created once under a
 * class lock.
 */
public final class ImpressionProto extends u7.l_2<ImpressionProto, ImpressionProto.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final ImpressionProto DEFAULT_INSTANCE = new ImpressionProto();

    /** Presence bits: 1 value (the client), 2 status, 4 elapsedMs, 8 visibleIndex, 0x10 closed, 0x20 installedCount. */
    public int bitField;
    public app.proto.DeviceInfo value;
    public String status = "";
    public long elapsedMs;
    public int visibleIndex;
    public boolean closed;
    public int installedCount;
    public u7.n_2.f_2<String> offerNames = new u7.z_2<>();

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField & 1) == 1) {
            output.g0(1, value);
        }
        if ((bitField & 2) == 2) {
            output.i0(2, status);
        }
        if ((bitField & 4) == 4) {
            output.m0(3, elapsedMs);
        }
        if ((bitField & 8) == 8) {
            output.e0(4, visibleIndex);
        }
        if ((bitField & 16) == 16) {
            output.V(5, closed);
        }
        if ((bitField & 32) == 32) {
            output.e0(6, installedCount);
        }
        for (int i = 0; i < offerNames.size(); i++) {
            output.i0(7, offerNames.get(i));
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
            size += u7.g_2.N(1, value);
        }
        if ((bitField & 2) == 2) {
            size += u7.g_2.O(2, status);
        }
        if ((bitField & 4) == 4) {
            size += u7.g_2.M(3, elapsedMs);
        }
        if ((bitField & 8) == 8) {
            size += u7.g_2.I(4, visibleIndex);
        }
        if ((bitField & 16) == 16) {
            size += u7.g_2.F(5);
        }
        if ((bitField & 32) == 32) {
            size += u7.g_2.I(6, installedCount);
        }
        for (int i = 0; i < offerNames.size(); i++) {
            size += u7.g_2.O(7, offerNames.get(i));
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
                ImpressionProto other = (ImpressionProto) arg1;
                value = visitor.k(value, other.value);
                status = visitor.i(status, other.status, (bitField & 2) == 2, (other.bitField & 2) == 2);
                elapsedMs = visitor.o((bitField & 4) == 4, elapsedMs, (other.bitField & 4) == 4, other.elapsedMs);
                visibleIndex = visitor.q(visibleIndex, other.visibleIndex, (bitField & 8) == 8, (other.bitField & 8) == 8);
                closed = visitor.m((bitField & 16) == 16, closed, (other.bitField & 16) == 16, other.closed);
                installedCount = visitor.q(installedCount, other.installedCount, (bitField & 32) == 32, (other.bitField & 32) == 32);
                offerNames = visitor.d(offerNames, other.offerNames);
                if (visitor == u7.l_2.g_2.a) {
                    bitField |= other.bitField;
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
                                bitField |= 1;
                                value = input.n(app.proto.DeviceInfo.DEFAULT_INSTANCE.l(), u7.i.EMPTY);
                                break;
                            case 18:
                                bitField |= 2;
                                status = input.u();
                                break;
                            case 24:
                                bitField |= 4;
                                elapsedMs = input.m();
                                break;
                            case 32:
                                bitField |= 8;
                                visibleIndex = input.l();
                                break;
                            case 40:
                                bitField |= 16;
                                closed = input.f();
                                break;
                            case 48:
                                bitField |= 32;
                                installedCount = input.l();
                                break;
                            case 58:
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
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        throw new RuntimeException(new u7.o(ex.getMessage()));
                    }
                }
                break;
            }
            case 3:
                offerNames.c();
                return null;
            case 4:
                return new ImpressionProto();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ImpressionProto.class) {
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

    public static final class Builder extends u7.l_2.a_2<ImpressionProto, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
