// Stand-in for libGDX RepeatAction (e = count, -1 forever; f = executed count).
package f4;

public class k_2 extends d_2 {
    public int e, f;
    private boolean finished;

    @Override
    protected boolean delegate(float delta) {
        if (f == e) {
            return true;
        }
        if (d.a(delta)) {
            if (finished) {
                return true;
            }
            if (e > 0) {
                f++;
            }
            if (f == e) {
                return true;
            }
            if (d != null) {
                d.b();
            }
        }
        return false;
    }

    /** finish */
    public void finish() {
        finished = true;
    }

    @Override
    public void b() {
        super.b();
        f = 0;
        finished = false;
    }
}
