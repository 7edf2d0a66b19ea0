// Stand-in for libGDX scene2d Action (a = actor, b = target, c = pool; a(delta) = act).
package e4;

public abstract class a_2 implements i4.x_2.a_2 {
    public b_2 a;
    public b_2 b;
    public i4.x_2 c;

    /** act(delta): true when done. */
    public abstract boolean a(float delta);

    /** restart */
    public void b() {
    }

    /** setActor */
    public void c(b_2 actor) {
        a = actor;
        if (b == null) {
            d(actor);
        }
        if (actor == null && c != null) {
            i4.x_2 pool = c;
            c = null;
            pool.a(this);
        }
    }

    /** setTarget */
    public void d(b_2 target) {
        b = target;
    }

    /** reset */
    @Override
    public void reset() {
        a = null;
        b = null;
        c = null;
        b();
    }
}
