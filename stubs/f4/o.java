// Stand-in for libGDX ScaleByAction (relative: i = last percent, j, k = amount x, y).
package f4;

public class o extends s_2 {
    public float i, j, k;

    @Override
    public void e() {
        i = 0;
    }

    @Override
    public void f(float percent) {
        float step = percent - i;
        a.b0(a.o_2 + j * step, a.p + k * step);
        i = percent;
    }
}
