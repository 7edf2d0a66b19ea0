// Stand-in for libGDX RotateByAction (relative: i = last percent, j = amount in degrees).
package f4;

public class l_2 extends s_2 {
    public float i, j;

    @Override
    public void e() {
        i = 0;
    }

    @Override
    public void f(float percent) {
        a.q_2 += j * (percent - i);
        i = percent;
    }
}
