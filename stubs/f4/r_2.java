// Stand-in for libGDX SizeToAction (i, j = start; k, l = end size).
package f4;

public class r_2 extends s_2 {
    public float i, j, k, l;

    @Override
    public void e() {
        i = a.k;
        j = a.l;
    }

    @Override
    public void f(float percent) {
        if (percent == 1) {
            a.Z(k, l);
        } else {
            a.Z(i + (k - i) * percent, j + (l - j) * percent);
        }
    }
}
