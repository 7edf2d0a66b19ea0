/*
 * Carries version as field 1 and state as field 2, with presenceBits recording which of them were
 * set: bit 1 for version, bit 2 for state. a and g emit or count a field only when its bit is on,
 * the parse case sets a bit as it reads the field, and the merge case passes both sides' bits to
 * the visitor. Since presence and not value decides, a version of 0 that was read is still written
 * back.
 */
package proto;

import java.io.IOException;

/**
 * A saved state with the version of the build that wrote it: version (field 1, bit 1) and the
 * state's bytes (field 2, bit 2).
 */
public final class StateMessage extends u7.l_2<StateMessage, StateMessage.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final StateMessage DEFAULT_INSTANCE = new StateMessage();

    /**
     * Parsing only a state gives presenceBits 2, so a then writes field 2 alone and leaves version
     * out.
     */
    public int presenceBits;
    public int version;
    /**
     * Starts as u7.e_2.b, which stays until a tag-18 field is read.
     */
    public u7.e_2 state = u7.e_2.b;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        if ((presenceBits & 1) == 1) {
            output.e0(1, version);
        }
        if ((presenceBits & 2) == 2) {
            output.Z(2, state);
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        // A c other than -1 is an earlier total and is returned as is; otherwise each present
        // field is counted and the sum stored.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((presenceBits & 1) == 1) {
            size += u7.g_2.K(1, version);
        }
        if ((presenceBits & 2) == 2) {
            size += u7.g_2.H(2, state);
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
                StateMessage other = (StateMessage) arg1;
                // Each visitor call receives both sides' values together with whether each side
                // has the field.
                version = visitor.q(version, other.version, (presenceBits & 1) == 1, (other.presenceBits & 1) == 1);
                state = visitor.e((presenceBits & 2) == 2, state, (other.presenceBits & 2) == 2, other.state);
                // Only for u7.l_2.g_2.a are the bits joined, e.g. this with 1 and other with 2
                // ends with 3, both fields present.
                if (visitor == u7.l_2.g_2.a) {
                    presenceBits |= other.presenceBits;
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
                            // Tag 8 is field 1 as a varint (1 << 3 | 0).
                            case 8: {
                                presenceBits |= 1;
                                version = input.r();
                                break;
                            }
                            // Tag 18 is field 2 length-delimited (2 << 3 | 2 = 18).
                            case 18: {
                                presenceBits |= 2;
                                state = input.j();
                                break;
                            }
                            default:
                                if (!v(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            // No list to act on, so case 3 only returns null.
            case 3:
                return null;
            case 4:
                return new StateMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (StateMessage.class) {
                        if (PARSER == null) {
                            PARSER = new u7.l_2.b_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 break out of the switch and return DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    public static u7.y_2<StateMessage> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<StateMessage, Builder> implements u7.w_2 {
        public Builder() {
            super(StateMessage.DEFAULT_INSTANCE);
        }
    }
}
