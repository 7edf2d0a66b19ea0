/*
 * Records a barrier's level id and the second it was first reached, as two optional varint fields
 * of a protobuf message. Writing in a() and sizing in g() both skip any field whose bit in
 * bitField0 is clear, and g() stores its result in c for later calls. k() dispatches on its
 * method's ordinal to return the default, merge another entry, parse input, create objects, or
 * lazily build the one shared PARSER.
 */
package app.telemetry;

import java.io.IOException;

/**
 * When a barrier was first reached: the barrier's levelId (field 1, bit 1) and timestamp in seconds
 * (field 2, bit 2).
 */
public final class BarrierEntry extends u7.l_2<BarrierEntry, BarrierEntry.BarrierEntryBuilder>
        implements u7.w_2 {
    /**
     * Published under double-checked locking in k(). The volatile modifier keeps a half-built
     * parser from being seen by another thread.
     */
    public static volatile u7.l_2.b_2 PARSER;
    public static final BarrierEntry DEFAULT_INSTANCE = new BarrierEntry();

    public int bitField0;
    public int levelId;
    public int timestamp;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0 & 1) == 1) {
            output.e0(1, levelId);
        }
        if ((bitField0 & 2) == 2) {
            output.e0(2, timestamp);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        // The cached size is reused until c holds -1. A first call with only levelId set adds just
        // field 1's size.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0 & 1) == 1) {
            size += u7.g_2.K(1, levelId);
        }
        if ((bitField0 & 2) == 2) {
            size += u7.g_2.K(2, timestamp);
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
                BarrierEntry other = (BarrierEntry) arg1;
                // levelId and timestamp are merged independently, each with its own presence
                // flags. An entry holding only a timestamp therefore leaves this entry's levelId
                // to the visitor's rule for one-sided fields.
                levelId = visitor.q(levelId, other.levelId, (bitField0 & 1) == 1, (other.bitField0 & 1) == 1);
                timestamp = visitor.q(timestamp, other.timestamp, (bitField0 & 2) == 2, (other.bitField0 & 2) == 2);
                if (visitor == u7.l_2.g_2.a) {
                    bitField0 |= other.bitField0;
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
                        // 8 is field 1 as a varint (1 << 3 | 0) and 16 is field 2 (2 << 3 | 0).
                        // Reading sets the presence bit before storing the value.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0 |= 1;
                                levelId = input.r();
                                break;
                            }
                            case 16: {
                                bitField0 |= 2;
                                timestamp = input.r();
                                break;
                            }
                            default:
                                // Any other tag is handed to v(). Reading stops only when v()
                                // returns false or tag 0 arrives.
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A checked IOException is rewrapped in u7.o and then in RuntimeException,
                        // because k() declares no checked exceptions.
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                return null;
            case 4:
                return new BarrierEntry();
            case 5:
                return new BarrierEntryBuilder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (BarrierEntry.class) {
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
     * The builder is obtained from the shared default instance through w(), not from a fresh
     * entry.
     */
    public static BarrierEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<BarrierEntry> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class BarrierEntryBuilder extends u7.l_2.a_2<BarrierEntry, BarrierEntryBuilder> implements u7.w_2 {
        public BarrierEntryBuilder() {
            super(BarrierEntry.DEFAULT_INSTANCE);
        }
    }
}
