// Stands in for the AppBrain SDK's debug-log entry message (time = 1, elapsed = 2, type = 3, name = 5, message = 6, counters = 7 (map int to int), values = 8), on the u7 protobuf-lite stand-in.
package app.debuglog;

import java.io.IOException;
import java.util.Map;

public final class LogEntry extends u7.l_2<LogEntry, LogEntry.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LogEntry DEFAULT_INSTANCE = new LogEntry();

    /** Presence bits: 1 time, 2 elapsed, 4 type, 16 name, 32 message. */
    public int d;
    public long e;
    public long f;
    public int g;
    public String i = "";
    public String k = "";
    @SuppressWarnings("unchecked")
    public u7.u<Integer, Integer> j = (u7.u<Integer, Integer>) (u7.u<?, ?>) u7.u.b;
    public u7.n_2.e_2 p = u7.LongArrayList.EMPTY;

    static {
        DEFAULT_INSTANCE.n();
    }

    private static u7.e_2 entryBytes(int key, int value) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, key);
        out.writeInt32(2, value);
        out.flush();
        byte[] data = bytes.toByteArray();
        return u7.e_2.f(data, 0, data.length);
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((d & 1) == 1) {
            output.m0(1, e);
        }
        if ((d & 2) == 2) {
            output.m0(2, f);
        }
        if ((d & 4) == 4) {
            output.e0(3, g);
        }
        if ((d & 16) == 16) {
            output.i0(5, i);
        }
        if ((d & 32) == 32) {
            output.i0(6, k);
        }
        for (Map.Entry<Integer, Integer> entry : j.entrySet()) {
            output.Z(7, entryBytes(entry.getKey(), entry.getValue()));
        }
        for (int n = 0; n < p.size(); n++) {
            output.m0(8, p.get(n));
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
            size += u7.g_2.M(1, e);
        }
        if ((d & 2) == 2) {
            size += u7.g_2.M(2, f);
        }
        if ((d & 4) == 4) {
            size += u7.g_2.I(3, g);
        }
        if ((d & 16) == 16) {
            size += u7.g_2.O(5, i);
        }
        if ((d & 32) == 32) {
            size += u7.g_2.O(6, k);
        }
        try {
            for (Map.Entry<Integer, Integer> entry : j.entrySet()) {
                size += u7.g_2.H(7, entryBytes(entry.getKey(), entry.getValue()));
            }
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        for (int n = 0; n < p.size(); n++) {
            size += u7.g_2.M(8, p.get(n));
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
                LogEntry other = (LogEntry) arg1;
                e = visitor.o((d & 1) == 1, e, (other.d & 1) == 1, other.e);
                f = visitor.o((d & 2) == 2, f, (other.d & 2) == 2, other.f);
                g = visitor.q(g, other.g, (d & 4) == 4, (other.d & 4) == 4);
                i = visitor.i(i, other.i, (d & 16) == 16, (other.d & 16) == 16);
                k = visitor.i(k, other.k, (d & 32) == 32, (other.d & 32) == 32);
                p = (u7.n_2.e_2) visitor.d(p, other.p);
                // The map j is merged only when the visitor is the merge visitor, so any other
                // visitor, such as the one behind equality checks, never looks at it.
                // Protobuf-lite's generated code passes a map to the visitor's map method for
                // every visitor.
                if (visitor == u7.l_2.g_2.a) {
                    if (!other.j.isEmpty()) {
                        if (!j.a) {
                            j = j.c();
                        }
                        j.putAll(other.j);
                    }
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
                                e = input.m();
                                break;
                            case 16:
                                d |= 2;
                                f = input.m();
                                break;
                            case 24:
                                d |= 4;
                                g = input.l();
                                break;
                            case 42:
                                d |= 16;
                                i = input.u();
                                break;
                            case 50:
                                d |= 32;
                                k = input.u();
                                break;
                            case 58: {
                                com.google.protobuf.CodedInputStream entry =
                                        com.google.protobuf.CodedInputStream.newInstance(input.j().h());
                                int key = 0;
                                int value = 0;
                                for (int t = entry.readTag(); t != 0; t = entry.readTag()) {
                                    if (t == 8) {
                                        key = entry.readInt32();
                                    } else if (t == 16) {
                                        value = entry.readInt32();
                                    } else {
                                        entry.skipField(t);
                                    }
                                }
                                if (!j.a) {
                                    j = j.c();
                                }
                                j.put(key, value);
                                break;
                            }
                            // Only the unpacked form of field 8 (tag 64) is read here. A packed
                            // run of field 8 (tag 66) falls to the default case and is kept as an
                            // unknown field, whereas protobuf-lite's generated parsers accept both
                            // forms for a repeated scalar field.
                            case 64:
                                if (!p.b()) {
                                    p = u7.l_2.r(p);
                                }
                                p.add(input.m());
                                break;
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o ex) {
                        // A parse error is rethrown without this partly read message attached.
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
                j.a = false;
                p.c();
                return null;
            case 4:
                return new LogEntry();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (LogEntry.class) {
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

    public static final class Builder extends u7.l_2.a_2<LogEntry, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
