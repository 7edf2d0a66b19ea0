// Stand-in for libGDX AfterAction: runs its action once the target's other actions present when it was added are done.
package f4;

public class a_2 extends d_2 {
    private final i4.a_2<e4.a_2> waitFor = new i4.a_2<e4.a_2>(false, 4);

    @Override
    public void d(e4.b_2 target) {
        if (target != null) {
            waitFor.clear();
            for (e4.a_2 action : target.e_4) {
                waitFor.a(action);
            }
        }
        super.d(target);
    }

    @Override
    protected boolean delegate(float delta) {
        for (int i = waitFor.b - 1; i >= 0; i--) {
            if (b.e_4.e(waitFor.get(i), true) == -1) {
                waitFor.j(i);
            }
        }
        if (waitFor.b > 0) {
            return false;
        }
        return d.a(delta);
    }

    @Override
    public void b() {
        super.b();
        waitFor.clear();
    }
}
