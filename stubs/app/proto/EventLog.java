// Stands in for the AppBrain SDK's stored event log message (events = 1), on the u7 protobuf-lite stand-in.
package app.proto;

import java.io.IOException;

/**
 * Holds a repeated list of EventRecord messages under field 1. a writes each record in order, and
 * g sums their sizes once and caches the total in c. Parsing appends one record for each tag 10,
 * first passing the list through u7.l_2.q when events.b() is false. Case 3 of k calls events.c()
 * before returning null.
 */
public final class EventLog extends u7.l_2<EventLog, EventLog.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final EventLog DEFAULT_INSTANCE = new EventLog();

    public u7.n_2.f_2<EventRecord> events = new u7.z_2<>();

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        for (int i = 0; i < events.size(); i++) {
            output.g0(1, events.get(i));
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
        for (int i = 0; i < events.size(); i++) {
            size += u7.g_2.N(1, events.get(i));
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
                EventLog other = (EventLog) arg1;
                events = visitor.d(events, other.events);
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
                                if (!events.b()) {
                                    events = u7.l_2.q(events);
                                }
                                events.add(input.n(EventRecord.DEFAULT_INSTANCE.l(), registry));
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
                events.c();
                return null;
            case 4:
                return new EventLog();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (EventLog.class) {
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

    public static final class Builder extends u7.l_2.a_2<EventLog, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
