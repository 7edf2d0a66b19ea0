// Stands in for the AppBrain SDK's app alert message (id = 1, flags = 2, persistent = 3, theme = 4, action = 5, message = 6: the page or link the alert shows), on the u7 protobuf-lite stand-in.
package proto;

import java.io.IOException;

public final class AppAlert extends u7.l_2<AppAlert, AppAlert.Builder> implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final AppAlert DEFAULT_INSTANCE = new AppAlert();

    /** Presence bits: 1 id, 2 flags, 4 persistent, 8 theme, 0x10 action, 0x20 message. */
    public int bitField0_;
    public int id_;
    /** Bit 0x100: the id is remembered as discarded only when a persistent alert is discarded. */
    public int flags;
    public boolean persistent;
    /** 0 dark, 1 light. */
    public int theme;
    public String message = "";
    public String action_ = "";

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((bitField0_ & 1) == 1) {
            output.e0(1, id_);
        }
        if ((bitField0_ & 2) == 2) {
            output.e0(2, flags);
        }
        if ((bitField0_ & 4) == 4) {
            output.V(3, persistent);
        }
        if ((bitField0_ & 8) == 8) {
            output.e0(4, theme);
        }
        if ((bitField0_ & 0x10) == 0x10) {
            output.i0(5, action_);
        }
        if ((bitField0_ & 0x20) == 0x20) {
            output.i0(6, message);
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
        if ((bitField0_ & 1) == 1) {
            size += u7.g_2.I(1, id_);
        }
        if ((bitField0_ & 2) == 2) {
            size += u7.g_2.I(2, flags);
        }
        if ((bitField0_ & 4) == 4) {
            size += u7.g_2.F(3);
        }
        if ((bitField0_ & 8) == 8) {
            size += u7.g_2.I(4, theme);
        }
        if ((bitField0_ & 0x10) == 0x10) {
            size += u7.g_2.O(5, action_);
        }
        if ((bitField0_ & 0x20) == 0x20) {
            size += u7.g_2.O(6, message);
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
                AppAlert other = (AppAlert) arg1;
                id_ = visitor.q(id_, other.id_, (bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                flags = visitor.q(flags, other.flags, (bitField0_ & 2) == 2, (other.bitField0_ & 2) == 2);
                persistent = visitor.m((bitField0_ & 4) == 4, persistent, (other.bitField0_ & 4) == 4, other.persistent);
                theme = visitor.q(theme, other.theme, (bitField0_ & 8) == 8, (other.bitField0_ & 8) == 8);
                message = visitor.i(message, other.message, (bitField0_ & 0x20) == 0x20, (other.bitField0_ & 0x20) == 0x20);
                action_ = visitor.i(action_, other.action_, (bitField0_ & 0x10) == 0x10, (other.bitField0_ & 0x10) == 0x10);
                if (visitor == u7.l_2.g_2.a) {
                    bitField0_ |= other.bitField0_;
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
                        } else if (tag == 8) {
                            bitField0_ |= 1;
                            id_ = input.l();
                        } else if (tag == 16) {
                            bitField0_ |= 2;
                            flags = input.l();
                        } else if (tag == 24) {
                            bitField0_ |= 4;
                            persistent = input.f();
                        } else if (tag == 32) {
                            bitField0_ |= 8;
                            theme = input.l();
                        } else if (tag == 50) {
                            bitField0_ |= 0x20;
                            message = input.u();
                        } else if (tag == 42) {
                            bitField0_ |= 0x10;
                            action_ = input.u();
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
                return new AppAlert();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (AppAlert.class) {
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

    /** An alert with an action opens it when tapped. */
    public boolean isClickable() {
        return action_.length() > 0;
    }

    public byte[] toByteArray() {
        return h();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static final class Builder extends u7.l_2.a_2<AppAlert, Builder> implements u7.w_2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
