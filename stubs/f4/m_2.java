// Stand-in for libGDX RotateToAction (i = start, j = end rotation).
package f4;

public class m_2 extends s_2 {
    public float i, j;

    @Override
    public void e() {
        i = a.q_2;
    }

    @Override
    public void f(float percent) {
        a.q_2 = percent == 1 ? j : i + (j - i) * percent;
    }
}
