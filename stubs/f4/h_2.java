// Stand-in for libGDX ParallelAction (d = actions; e(action) = addAction).
package f4;

public class h_2 extends e4.a_2 {
    public final i4.a_2<e4.a_2> d = new i4.a_2<e4.a_2>(true, 4, e4.a_2.class);
    private boolean complete;

    @Override
    public boolean a(float delta) {
        if (complete) {
            return true;
        }
        // No pool is detached around the child loop, unlike libGDX ParallelAction.
        complete = true;
        for (int i = 0, n = d.b; i < n && a != null; i++) {
            e4.a_2 current = d.get(i);
            if (current.a != null && !current.a(delta)) {
                complete = false;
            }
            if (a == null) {
                return true;
            }
        }
        return complete;
    }

    /** addAction */
    public void e(e4.a_2 action) {
        d.a(action);
        if (a != null) {
            action.c(a);
        }
    }

    @Override
    public void b() {
        complete = false;
        for (int i = 0; i < d.b; i++) {
            d.get(i).b();
        }
    }

    @Override
    public void reset() {
        super.reset();
        d.clear();
    }

    @Override
    public void c(e4.b_2 actor) {
        for (int i = 0; i < d.b; i++) {
            d.get(i).c(actor);
        }
        super.c(actor);
    }
}
