// Stand-in for libGDX AlphaAction (i = start alpha, j = end alpha).
package f4;

public class b_2 extends s_2 {
    public float i, j;

    @Override
    public void e() {
        i = a.r.d;
    }

    @Override
    public void f(float percent) {
        a.r.d = percent == 0 ? i : percent == 1 ? j : i + (j - i) * percent;
    }
}
