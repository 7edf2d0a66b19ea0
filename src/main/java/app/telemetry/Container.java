/*
 * Wraps a repeated list of Label messages as field 1 and nothing else. a writes each item, g sums
 * their sizes and caches the total in c, and k dispatches on the ordinal of its first argument to
 * merge lists, parse, freeze the list, build instances or return the shared parser.
 * ContainerBuilder.addItems appends to the list of the instance held in its b field.
 */
package app.telemetry;

import java.io.IOException;

public final class Container extends u7.l_2<Container, Container.ContainerBuilder>
        implements u7.w_2 {
    public static volatile u7.l_2.b_2 PARSER;
    public static final Container DEFAULT_INSTANCE = new Container();
    /**
     * Starts as the shared u7.z_2.c object for every instance. The parse loop and addItems test
     * its a flag and, when it is false, swap in u7.l_2.q's result before adding.
     */
    public u7.n_2.f_2<Label> items_ = (u7.n_2.f_2<Label>) (u7.n_2.f_2) u7.z_2.c;

    static {
        DEFAULT_INSTANCE.n();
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
                Container other = (Container) arg2;
                // There is no presence bit here, so merging touches only the list and needs no
                // bitField0_ update.
                this.items_ = visitor.d(this.items_, other.items_);
                return this;
            }
            case 2: {
                // reads the fields from the input stream
                u7.f_2 input = (u7.f_2) arg1;
                u7.i extensionRegistry = (u7.i) arg2;
                while (!done) {
                    try {
                        int tag = input.v();
                        if (tag != 0) {
                            // Tag 10 is field 1 (1×8) with wire type 2. Each occurrence yields one
                            // Label appended in input order, so repeated records concatenate
                            // rather than replace.
                            if (tag == 10) {
                                u7.n_2.f_2<Label> current = this.items_;
                                if (!((u7.c_2) current).a) {
                                    this.items_ = u7.l_2.q(current);
                                }
                                this.items_.add(input.n(Label.DEFAULT_INSTANCE.l(), extensionRegistry));
                                continue;
                            }
                            // Any other tag goes to v; a false result, like a zero tag, sets done
                            // and ends the loop.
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
                ((u7.c_2) this.items_).a = false;
                return null;
            case 4:
                return new Container();
            case 5:
                return new ContainerBuilder();
            case 6:
                break;
            case 7:
                // lazily creates the shared parser
                if (PARSER == null) {
                    // PARSER is volatile, so a thread that finds it non-null without locking sees
                    // the finished parser. The check under the lock keeps two threads from each
                    // creating one.
                    synchronized (Container.class) {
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

    public static ContainerBuilder newBuilder() {
        return DEFAULT_INSTANCE.w();
    }

    @Override
    public final void a(u7.g_2 codedOutput) throws IOException {
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutput.g0(1, this.items_.get(i));
        }

        b.d(codedOutput);
    }

    @Override
    public final int g() {
        // i first holds the cached size from c, where -1 means not yet computed. It is then reused
        // as the loop index and finally as the result.
        int i = this.c;
        if (i != -1) {
            return i;
        }
        int i2 = 0;

        for (i = 0; i < this.items_.size(); i++) {
            i2 += u7.g_2.N(1, this.items_.get(i));
        }

        i = i2;
        i += b.a();
        this.c = i;
        return i;
    }

    public static final class ContainerBuilder extends u7.l_2.a_2<Container, ContainerBuilder>
            implements u7.w_2 {

        public ContainerBuilder() {
            super(Container.DEFAULT_INSTANCE);
        }

        /**
         * Calls m before touching b's list. Unlike the other builders it returns nothing, so calls
         * cannot be chained.
         */
        public final void addItems(Label value) {
            m();
            Container instance = this.b;
            u7.n_2.f_2<Label> current = instance.items_;
            if (!((u7.c_2) current).a) {
                instance.items_ = u7.l_2.q(current);
            }
            instance.items_.add(value);
        }
    }
}
