// Stands in for the AppBrain SDK's ad request factory (b = a placement for a name, period and sampling tag).
package app.ui;

import r9.o;

public final class t2_2 {
    public static o.c_2 b(String name, int periodSeconds, String tag) {
        return new o.c_2(name, periodSeconds, tag);
    }
}
