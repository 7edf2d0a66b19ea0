// Stands in for Google Mobile Ads' AdView (a = destroy, c = pause, d = resume).
package n5;

import android.content.Context;

public final class h_2 extends j_2 {
    public boolean paused;
    public boolean destroyed;

    public h_2(Context context) {
        super(context);
    }

    public void a() {
        destroyed = true;
        loaded = false;
    }

    public void c() {
        paused = true;
    }

    public void d() {
        paused = false;
    }
}
