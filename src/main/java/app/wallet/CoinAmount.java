/*
 * Holds a counter as a repeated list of CoinAmountProto entries under field 1, with no presence
 * bits. a() writes the entries in list order, g() sums their sizes once and stores the total, and
 * parsing appends one entry per record. Merging in k() hands both lists to the visitor's d and
 * keeps its result, and the Builder adds entries one at a time to b's list.
 */
package app.wallet;

import java.io.IOException;
import java.util.Objects;

/**
 * A counter kept per device, such as the coins: one entry per device and the initial value (field 1).
 */
public final class CoinAmount extends u7.l_2<CoinAmount, CoinAmount.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final CoinAmount DEFAULT_INSTANCE = new CoinAmount();

    public u7.n_2.f_2<CoinAmountProto> items = (u7.n_2.f_2<CoinAmountProto>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        // Entries are written in list order, each as its own field 1 record; an empty list writes
        // nothing before b.d.
        for (int i = 0; i < items.size(); i++) {
            output.g0(1, items.get(i));
        }
        b.d(output);
    }

    @Override
    public final int g() {
        // A stored size other than -1 is reused; otherwise each entry's size is added and the
        // total is stored in c.
        int size = c;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += u7.g_2.N(1, items.get(i));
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
                CoinAmount other = (CoinAmount) arg1;
                // The list becomes whatever d returns for the two lists.
                items = visitor.d(items, other.items);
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
                            // Tag 10 is field 1 times eight plus two; each such record is parsed
                            // with the CoinAmountProto parser and appended, so repeated and
                            // duplicate entries are kept in the order read.
                            case 10: {
                                if (!((u7.c_2) items).a) {
                                    items = u7.l_2.q(items);
                                }
                                items.add(input.n(CoinAmountProto.DEFAULT_INSTANCE.l(), registry));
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
            case 3:
                ((u7.c_2) items).a = false;
                return null;
            case 4:
                return new CoinAmount();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The class lock and second null check keep two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (CoinAmount.class) {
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

    public static u7.y_2<CoinAmount> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<CoinAmount, Builder> implements u7.w_2 {
        public Builder() {
            super(CoinAmount.DEFAULT_INSTANCE);
        }

        public final Builder addItems(CoinAmountProto value) {
            m();
            // m() runs before the check, and requireNonNull throws NullPointerException for null,
            // so this method never adds a null entry.
            Objects.requireNonNull(value);
            if (!((u7.c_2) b.items).a) {
                b.items = u7.l_2.q(b.items);
            }
            b.items.add(value);
            return this;
        }
    }
}
