// Stand-in for libGDX ScaleToAction (i, j = start; k, l = end scale).
package f4;

public class p_2 extends s_2 {
    public float i, j, k, l;

    @Override
    public void e() {
        i = a.o_2;
        j = a.p;
    }

    @Override
    public void f(float percent) {
        if (percent == 1) {
            a.b0(k, l);
        } else {
            a.b0(i + (k - i) * percent, j + (l - j) * percent);
        }
    }
}
