// Stand-in for libGDX ScaleByAction (relative: j, k = amount x, y).
package f4;

public class o extends RelativeTemporalAction {
    public float j, k;

    @Override
    protected void g(float step) {
        a.b0(a.o_2 + j * step, a.p + k * step);
    }
}
