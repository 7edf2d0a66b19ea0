// Stand-in for libGDX DelegateAction (d = the wrapped action).
package f4;

public abstract class d_2 extends e4.a_2 {
    public e4.a_2 d;

    protected abstract boolean delegate(float delta);

    @Override
    public final boolean a(float delta) {
        // Calls delegate directly; libGDX also detaches the action's pool around this call.
        return delegate(delta);
    }

    @Override
    public void b() {
        if (d != null) {
            d.b();
        }
    }

    @Override
    public void c(e4.b_2 actor) {
        if (d != null) {
            d.c(actor);
        }
        super.c(actor);
    }

    @Override
    public void d(e4.b_2 target) {
        if (d != null) {
            d.d(target);
        }
        super.d(target);
    }

    @Override
    public void reset() {
        super.reset();
        d = null;
    }
}
