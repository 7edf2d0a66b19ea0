// Stand-in for libGDX RotateByAction (relative: j = amount in degrees).
package f4;

public class l_2 extends RelativeTemporalAction {
    public float j;

    @Override
    protected void g(float step) {
        a.q_2 += j * step;
    }
}
