// Stands in for the AppBrain SDK's settings record message (key = 1, value = 2, remove = 3), on the u7 protobuf-lite stand-in.
package app.model;

import java.io.IOException;

public final class ProtoRecord extends u7.l_2<ProtoRecord, ProtoRecord.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    /** Presence bits: 1 key, 2 value, 4 remove. */
    public int presentFields;
    public String key = "";
    public String value = "";
    public boolean remove;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presentFields & 1) == 1) {
            output.i0(1, key);
        }
        if ((presentFields & 2) == 2) {
            output.i0(2, value);
        }
        if ((presentFields & 4) == 4) {
            output.V(3, remove);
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
            size += u7.g_2.O(1, key);
        }
        if ((presentFields & 2) == 2) {
            size += u7.g_2.O(2, value);
        }
        if ((presentFields & 4) == 4) {
            size += u7.g_2.F(3);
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
                ProtoRecord other = (ProtoRecord) arg1;
                key = visitor.i(key, other.key, (presentFields & 1) == 1, (other.presentFields & 1) == 1);
                value = visitor.i(value, other.value, (presentFields & 2) == 2, (other.presentFields & 2) == 2);
                remove = visitor.m((presentFields & 4) == 4, remove, (other.presentFields & 4) == 4, other.remove);
                if (visitor == u7.l_2.g_2.a) {
                    presentFields |= other.presentFields;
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
                                presentFields |= 1;
                                key = input.u();
                                break;
                            case 18:
                                presentFields |= 2;
                                value = input.u();
                                break;
                            case 24:
                                presentFields |= 4;
                                remove = input.f();
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        // Neither wrapped exception carries this partly parsed record, unlike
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
                return null;
            case 4:
                return new ProtoRecord();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ProtoRecord.class) {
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
     * This Builder has no setters, unlike a generated protobuf-lite builder, which has one per
     * field, so a record here gets its values by parsing, merging or writing its public fields.
     */
    public static final class Builder extends u7.l_2.a_2<ProtoRecord, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
