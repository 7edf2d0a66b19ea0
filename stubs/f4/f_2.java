// Stand-in for libGDX MoveByAction (relative: i = last percent, j, k = amount x, y).
package f4;

public class f_2 extends s_2 {
    public float i, j, k;

    @Override
    public void e() {
        i = 0;
    }

    @Override
    public void f(float percent) {
        float step = percent - i;
        a.W(a.i_2 + j * step, a.j + k * step);
        i = percent;
    }
}
