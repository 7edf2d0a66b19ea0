/*
 * Holds the level records as a repeated message field 1 of LevelData. Writing (a) and sizing (g)
 * walk the list in order, sizing caching its total in c; k's parse case reads each tag-10 entry
 * with LevelData's parser, and its case 3 clears the list's a flag. Both the parse and
 * Builder.addLevels check that flag before adding and swap the list for the one u7.l_2.q returns
 * when it is false, so a list cleared by case 3 is replaced before the next add.
 */
package model;

import app.telemetry.LevelData;
import java.io.IOException;
import java.util.Objects;

/**
 * All levels shipped in levels.dat (field 1).
 */
public final class LevelList extends u7.l_2<LevelList, LevelList.Builder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final LevelList DEFAULT_INSTANCE = new LevelList();

    /**
     * Starts as the shared u7.z_2.c list; adds go through the a-flag check rather than straight
     * into it.
     */
    public u7.n_2.f_2<LevelData> levels = (u7.n_2.f_2<LevelData>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
    }

    @Override
    public final void a(final u7.g_2 output) throws IOException {
        for (int i = 0; i < levels.size(); i++) {
            output.g0(1, levels.get(i));
        }
        b.d(output);
    }

    @Override
    public final int g() {
        int size = c;
        // Any c but -1 is a size from an earlier call and is returned without walking levels.
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < levels.size(); i++) {
            size += u7.g_2.N(1, levels.get(i));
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
                LevelList other = (LevelList) arg1;
                // The list visitor.d returns from both sides' lists becomes this message's list.
                levels = visitor.d(levels, other.levels);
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
                            // Tag 10 is field 1 length-delimited (1 << 3 | 2), one embedded
                            // LevelData per tag.
                            case 10: {
                                if (!((u7.c_2) levels).a) {
                                    levels = u7.l_2.q(levels);
                                }
                                // The registry passed to k is handed on, so each nested level is
                                // parsed with it.
                                levels.add(input.n(LevelData.DEFAULT_INSTANCE.l(), registry));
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
            // Clearing a here makes the next add, from a parse or from addLevels, replace the list
            // first.
            case 3:
                ((u7.c_2) levels).a = false;
                return null;
            case 4:
                return new LevelList();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (LevelList.class) {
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

    public static u7.y_2<LevelList> parser() {
        return DEFAULT_INSTANCE.l();
    }

    public static final class Builder extends u7.l_2.a_2<LevelList, Builder> implements u7.w_2 {
        public Builder() {
            super(LevelList.DEFAULT_INSTANCE);
        }

        public final Builder addLevels(LevelData value) {
            m();
            // A null level throws NullPointerException before the list changes.
            Objects.requireNonNull(value);
            // Same a-flag check as the parse case, so after case 3 the list is replaced before
            // this add.
            if (!((u7.c_2) b.levels).a) {
                b.levels = u7.l_2.q(b.levels);
            }
            b.levels.add(value);
            return this;
        }
    }
}
