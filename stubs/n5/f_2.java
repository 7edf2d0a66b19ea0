// Stands in for Google Mobile Ads' AdRequest (f_2) and its Builder (a_2, whose a.a holds the keywords).
package n5;

import java.util.HashSet;

public final class f_2 {
    public final HashSet<String> keywords;

    public f_2(a_2 builder) {
        this.keywords = new HashSet<String>(builder.a.a);
    }

    public static final class a_2 {
        public final Data a = new Data();

        /** The request data the builder fills. */
        public static final class Data {
            public final HashSet<String> a = new HashSet<String>();
        }
    }
}
