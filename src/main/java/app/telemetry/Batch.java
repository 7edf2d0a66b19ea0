/*
 * Holds a list of ClearSpec entries and an optional int kind, and converts them to and from a
 * tagged binary form. a writes the entries as field 1 and kind as field 3, g totals the same
 * fields and caches the sum in c, and k dispatches on the ordinal of its first argument to merge,
 * parse, freeze, build instances or return the shared parser. Bit 1 of bitField0_ marks kind as
 * present, and a and g test it. Parsing, merging and BatchBuilder.setKind are what set that bit.
 */
package app.telemetry;

import enums.BatchKind;
import java.io.IOException;

public final class Batch extends u7.l_2<Batch, Batch.BatchBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final Batch DEFAULT_INSTANCE = new Batch();
    public int bitField0_;
    /**
     * Every new instance starts with the same u7.z_2.c object. Before adding, the parse loop and
     * addEntries check its a flag and, when it is false, swap in the result of u7.l_2.q.
     */
    public u7.n_2.f_2<ClearSpec> entries = (u7.n_2.f_2<ClearSpec>) (u7.n_2.f_2) u7.z_2.c;
    /**
     * Starts at 1 but is written and counted only once bit 1 is set, so an unset kind reads as 1
     * yet adds nothing to the output.
     */
    public int kind_ = 1;

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE already exists when n is
        // called on it.
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(u7.g_2 codedOutput) throws IOException {
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutput.g0(1, this.entries.get(i));
        }

        if ((this.bitField0_ & 1) == 1) {
            codedOutput.e0(3, this.kind_);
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
        int i3 = 0;

        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            i3 += u7.g_2.N(1, this.entries.get(i2));
        }

        i += i3;
        if ((this.bitField0_ & 1) == 1) {
            // Counted under the same bit 1 test that a uses, so the size agrees with what a
            // writes.
            i += u7.g_2.I(3, this.kind_);
        }

        i += b.a();
        this.c = i;
        return i;
    }

    public static BatchBuilder newBuilder() {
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
                Batch other = (Batch) arg2;
                this.entries = visitor.d(this.entries, other.entries);
                this.kind_ = visitor.q(this.kind_, other.kind_,
                        (this.bitField0_ & 1) == 1, (other.bitField0_ & 1) == 1);
                // Presence bits are ORed in only for this one visitor instance; any other visitor
                // leaves bitField0_ unchanged.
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
                        // Tags are field number × 8 + wire type: 10 = 1×8+2 for an entry and 24 =
                        // 3×8+0 for kind. A tag of 0 ends the loop.
                        int tag = input.v();
                        if (tag != 0) {
                            if (tag == 10) {
                                u7.n_2.f_2<ClearSpec> current = this.entries;
                                if (!((u7.c_2) current).a) {
                                    this.entries = u7.l_2.q(current);
                                }
                                this.entries.add(input.n(ClearSpec.DEFAULT_INSTANCE.l(), extensionRegistry));
                                continue;
                            }
                            if (tag == 24) {
                                int value = input.r();
                                if (BatchKind.forNumber(value) == 0) {
                                    // unknown kind values are kept as unknown fields
                                    o(3, value);
                                    continue;
                                }
                                // Only a kind that BatchKind.forNumber maps to nonzero sets bit 1,
                                // so a later unrecognized value leaves an earlier accepted kind in
                                // place.
                                this.bitField0_ |= 1;
                                this.kind_ = value;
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
                ((u7.c_2) this.entries).a = false;
                return null;
            case 4:
                return new Batch();
            case 5:
                return new BatchBuilder();
            case 6:
                break;
            case 7:
                // lazily creates the shared parser
                if (PARSER == null) {
                    synchronized (Batch.class) {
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

    public static final class BatchBuilder extends u7.l_2.a_2<Batch, BatchBuilder>
            implements u7.w_2 {
        // Values as last set; TextFormatUtil finds the fields of the text form here.
        public java.util.List<ClearSpec> entries_;
        public int kind_;

        public BatchBuilder() {
            super(Batch.DEFAULT_INSTANCE);
        }

        /**
         * Records value in entries_, then calls m and appends it to b.entries, first replacing
         * that list through u7.l_2.q when its a flag is false.
         */
        public final BatchBuilder addEntries(ClearSpec value) {
            if (entries_ == null) {
                entries_ = new java.util.ArrayList<>();
            }
            entries_.add(value);
            m();
            java.util.Objects.requireNonNull(value);
            if (!((u7.c_2) b.entries).a) {
                b.entries = u7.l_2.q(b.entries);
            }
            b.entries.add(value);
            return this;
        }

        /**
         * Sets bit 1 along with kind_, so any value, even the default 1, is then written by a. No
         * BatchKind check is made here, unlike in the parse loop.
         */
        public final BatchBuilder setKind(int value) {
            kind_ = value;
            m();
            b.bitField0_ |= 1;
            b.kind_ = value;
            return this;
        }
    }
}
