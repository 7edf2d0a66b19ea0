// Stand-in for libGDX MoveByAction (relative: j, k = amount x, y).
package f4;

public class f_2 extends RelativeTemporalAction {
    public float j, k;

    @Override
    protected void g(float step) {
        a.W(a.i_2 + j * step, a.j + k * step);
    }
}
