/*
 * Carries an optional name string (field 1), an optional long id (field 2) and a repeated list of
 * tag strings (field 3). Bit 1 of bitField0_ marks name as present and bit 2 marks id; the list
 * needs no bit, since an empty list writes nothing. a writes present fields in field order, and g
 * computes the matching size and caches it in c. k dispatches on the ordinal of its first argument
 * for merging, parsing, freezing, new instances and the shared parser. LabelBuilder adds no
 * setters of its own.
 */
package app.telemetry;

import java.io.IOException;

public final class Label extends u7.l_2<Label, Label.LabelBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final Label DEFAULT_INSTANCE = new Label();
    /**
     * a and g skip a field whose bit is clear even if the field holds a value.
     */
    public int bitField0_;
    public long id_;
    public String name_ = "";
    public u7.n_2.f_2<String> tags_ = (u7.n_2.f_2<String>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(u7.g_2 codedOutput) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutput.i0(1, this.name_);
        }

        if ((this.bitField0_ & 2) == 2) {
            codedOutput.m0(2, this.id_);
        }

        // Each tag string is its own field 3 record, unpacked, in list order.
        for (int i = 0; i < this.tags_.size(); i++) {
            codedOutput.i0(3, this.tags_.get(i));
        }

        b.d(codedOutput);
    }

    @Override
    public final int g() {
        int memoized = this.c;
        if (memoized != -1) {
            return memoized;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + u7.g_2.O(1, this.name_);
        }

        if ((this.bitField0_ & 2) == 2) {
            i += u7.g_2.M(2, this.id_);
        }

        int i3 = 0;

        for (int i2 = 0; i2 < this.tags_.size(); i2++) {
            // Only the string bodies are summed through P here; the per-element tag bytes are
            // added separately just below.
            i3 += u7.g_2.P(this.tags_.get(i2));
        }

        i = i + i3;
        // Tag 26 (3×8+2) is below 128 and fits in one varint byte, so each element adds exactly 1.
        // For three tags that is 3 bytes on top of their P sizes.
        int i4 = this.tags_.size() * 1;
        i += i4;
        i += b.a();
        this.c = i;
        return i;
    }

    public static LabelBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final Object k(u7.l_2.h_2 method, Object arg1, Object arg2) {
        boolean done = false;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                // merges the fields of another message through the visitor
                u7.l_2.i visitor = (u7.l_2.i) arg1;
                Label other = (Label) arg2;
                // name_ and id_ go through visitor calls that receive both sides' presence bits,
                // while tags_ goes through d, which takes none.
                this.name_ = visitor.i(this.name_, other.name_,
                        (this.bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                this.id_ = visitor.o((this.bitField0_ & 2) == 2, this.id_,
                        (other.bitField0_ & 2) == 2, other.id_);
                this.tags_ = visitor.d(this.tags_, other.tags_);
                if (visitor == u7.l_2.g_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 2: {
                // reads the fields from the input stream
                u7.f_2 input = (u7.f_2) arg1;
                u7.i extensionRegistry = (u7.i) arg2;
                while (!done) {
                    try {
                        // 10 = field 1 × 8 + 2, 16 = field 2 × 8 + 0, 26 = field 3 × 8 + 2.
                        int tag = input.v();
                        if (tag != 0) {
                            if (tag == 10) {
                                // A later name record overwrites an earlier one, whereas each tag
                                // record appends.
                                String name = input.u();
                                this.bitField0_ |= 1;
                                this.name_ = name;
                                continue;
                            }
                            if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.id_ = input.s();
                                continue;
                            }
                            if (tag == 26) {
                                String tag3 = input.u();
                                u7.n_2.f_2<String> current = this.tags_;
                                // When the list's a flag is false, as case 3 leaves it, the list
                                // is replaced by u7.l_2.q's result before appending.
                                if (!((u7.c_2) current).a) {
                                    this.tags_ = u7.l_2.q(current);
                                }
                                this.tags_.add(tag3);
                                continue;
                            }
                            if (v(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (u7.o e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new u7.o(e.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // freezes the repeated field
                ((u7.c_2) this.tags_).a = false;
                return null;
            case 4:
                return new Label();
            case 5:
                return new LabelBuilder();
            case 6:
                break;
            case 7:
                // lazily creates the shared parser
                if (PARSER == null) {
                    synchronized (Label.class) {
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

    public static final class LabelBuilder extends u7.l_2.a_2<Label, LabelBuilder>
            implements u7.w_2 {

        public LabelBuilder() {
            super(Label.DEFAULT_INSTANCE);
        }
    }
}
