// Stands in for the AppBrain SDK's event logger state message (flag = 3: a state update is waiting to be sent), on the u7 protobuf-lite stand-in.
package model;

import java.io.IOException;

public final class LoggerState extends u7.l_2<LoggerState, LoggerState.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LoggerState DEFAULT_INSTANCE = new LoggerState();

    /** Presence bits: 4 flag. */
    public int bits;
    public boolean flag;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bits & 4) == 4) {
            output.V(3, flag);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        if (size != -1) {
            return size;
        }
        size = (bits & 4) == 4 ? u7.g_2.F(3) : 0;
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
                LoggerState other = (LoggerState) arg1;
                flag = visitor.m((bits & 4) == 4, flag, (other.bits & 4) == 4, other.flag);
                if (visitor == u7.l_2.g_2.a) {
                    bits |= other.bits;
                }
                return this;
            }
            case 2: {
                u7.f_2 input = (u7.f_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.v();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 24) {
                            bits |= 4;
                            flag = input.f();
                        } else if (!v(tag, input)) {
                            done = true;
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
                return null;
            case 4:
                return new LoggerState();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (LoggerState.class) {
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

    public static final class Builder extends u7.l_2.a_2<LoggerState, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
