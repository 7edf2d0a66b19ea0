// Stands in for the AppBrain SDK's settings update message (clearOther = 1, clear = 2, records = 3, otherRecords = 4, remoteSet = 5), on the u7 protobuf-lite stand-in.
package app.model;

import java.io.IOException;

public final class ProtoUpdate extends u7.l_2<ProtoUpdate, ProtoUpdate.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final ProtoUpdate DEFAULT_INSTANCE = new ProtoUpdate();

    /** Presence bits: 1 clearOther, 2 clear, 4 remoteSet. */
    public int presentFields;
    public boolean clearOther;
    public boolean clear;
    public u7.n_2.f_2<ProtoRecord> records = (u7.n_2.f_2<ProtoRecord>) (u7.n_2.f_2) u7.z_2.c;
    public u7.n_2.f_2<ProtoRecord> otherRecords = (u7.n_2.f_2<ProtoRecord>) (u7.n_2.f_2) u7.z_2.c;
    public boolean remoteSet;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presentFields & 1) == 1) {
            output.V(1, clearOther);
        }
        if ((presentFields & 2) == 2) {
            output.V(2, clear);
        }
        for (int i = 0; i < records.size(); i++) {
            output.g0(3, records.get(i));
        }
        for (int i = 0; i < otherRecords.size(); i++) {
            output.g0(4, otherRecords.get(i));
        }
        if ((presentFields & 4) == 4) {
            output.V(5, remoteSet);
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
        if ((presentFields & 1) == 1) {
            size += u7.g_2.F(1);
        }
        if ((presentFields & 2) == 2) {
            size += u7.g_2.F(2);
        }
        for (int i = 0; i < records.size(); i++) {
            size += u7.g_2.N(3, records.get(i));
        }
        for (int i = 0; i < otherRecords.size(); i++) {
            size += u7.g_2.N(4, otherRecords.get(i));
        }
        if ((presentFields & 4) == 4) {
            size += u7.g_2.F(5);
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
                ProtoUpdate other = (ProtoUpdate) arg1;
                clearOther = visitor.m((presentFields & 1) == 1, clearOther, (other.presentFields & 1) == 1, other.clearOther);
                clear = visitor.m((presentFields & 2) == 2, clear, (other.presentFields & 2) == 2, other.clear);
                records = visitor.d(records, other.records);
                otherRecords = visitor.d(otherRecords, other.otherRecords);
                remoteSet = visitor.m((presentFields & 4) == 4, remoteSet, (other.presentFields & 4) == 4, other.remoteSet);
                if (visitor == u7.l_2.g_2.a) {
                    presentFields |= other.presentFields;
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
                                presentFields |= 1;
                                clearOther = input.f();
                                break;
                            case 16:
                                presentFields |= 2;
                                clear = input.f();
                                break;
                            case 26:
                                if (!((u7.c_2) records).a) {
                                    records = u7.l_2.q(records);
                                }
                                records.add(input.n(ProtoRecord.DEFAULT_INSTANCE.l(), registry));
                                break;
                            case 34:
                                if (!((u7.c_2) otherRecords).a) {
                                    otherRecords = u7.l_2.q(otherRecords);
                                }
                                otherRecords.add(input.n(ProtoRecord.DEFAULT_INSTANCE.l(), registry));
                                break;
                            case 40:
                                presentFields |= 4;
                                remoteSet = input.f();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // Neither wrapped exception carries this partly parsed update, unlike
                        // generated protobuf-lite code, which calls setUnfinishedMessage(this) on
                        // it before rethrowing.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                ((u7.c_2) records).a = false;
                ((u7.c_2) otherRecords).a = false;
                return null;
            case 4:
                return new ProtoUpdate();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ProtoUpdate.class) {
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

    /**
     * This Builder has no setters or adders, unlike a generated protobuf-lite builder, which has
     * them for each field and repeated list, so an update here gets its records by parsing,
     * merging or writing its public fields.
     */
    public static final class Builder extends u7.l_2.a_2<ProtoUpdate, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
