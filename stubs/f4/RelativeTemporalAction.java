// Stand-in for libGDX RelativeTemporalAction (i = last percent; g(step) applies the part of the amount for this step).
package f4;

public abstract class RelativeTemporalAction extends s_2 {
    public float i;

    @Override
    public void e() {
        i = 0;
    }

    @Override
    public void f(float percent) {
        g(percent - i);
        i = percent;
    }

    protected abstract void g(float step);
}
