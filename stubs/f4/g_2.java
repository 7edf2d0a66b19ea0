// Stand-in for libGDX MoveToAction (i, j = start; k, l = end; m = alignment).
package f4;

public class g_2 extends s_2 {
    public float i, j, k, l;
    public int m = 12;

    @Override
    public void e() {
        i = a.J(m);
        j = a.K(m);
    }

    @Override
    public void f(float percent) {
        float x, y;
        if (percent == 0) {
            x = i;
            y = j;
        } else if (percent == 1) {
            x = k;
            y = l;
        } else {
            x = i + (k - i) * percent;
            y = j + (l - j) * percent;
        }
        a.X(x, y, m);
    }
}
