// Stand-in for libGDX DelayAction (e = duration, f = time).
package f4;

public class c_2 extends d_2 {
    public float e, f;

    @Override
    protected boolean delegate(float delta) {
        if (f < e) {
            f += delta;
            if (f < e) {
                return false;
            }
            delta = f - e;
        }
        if (d == null) {
            return true;
        }
        return d.a(delta);
    }

    @Override
    public void b() {
        super.b();
        f = 0;
    }
}
