// Stand-in for libGDX scene2d Event (a = stage, b = target actor, c = listener actor, d = capture, f = handled).
package e4;

public class c_2 implements i4.x_2.a_2 {
    public h_2 a;
    public b_2 b;
    public b_2 c;
    public boolean d;
    public boolean e = true;
    public boolean f;
    public boolean stopped;
    public boolean cancelled;

    /** handle */
    public void h() {
        f = true;
    }

    @Override
    public void reset() {
        a = null;
        b = null;
        c = null;
        d = false;
        e = true;
        f = false;
        stopped = false;
        cancelled = false;
    }
}
