// Stand-in for libGDX scene2d.ui Container: one actor laid out at its preferred size, centred.
package g4;

public class e_2<T extends e4.b_2> extends h0_2 {
    public T actor;
    public int align = 1;
    public boolean fill;

    public e_2() {
        f = 3;
    }

    public e_2(T actor) {
        this();
        setActor(actor);
        Z(r(), c());
    }

    public void setActor(T actor) {
        if (this.actor != null) {
            s0(this.actor, true);
        }
        this.actor = actor;
        if (actor != null) {
            h0(actor);
        }
    }

    @Override
    public float r() {
        // Only the actor's preferred width counts here, with no padding, background or min and max
        // sizes, unlike libGDX Container.
        return actor == null ? 0 : prefWidth(actor);
    }

    @Override
    public float c() {
        return actor == null ? 0 : prefHeight(actor);
    }

    @Override
    public void w0() {
        if (actor == null) {
            return;
        }
        float width = fill ? k : Math.min(k, prefWidth(actor));
        float height = fill ? l : Math.min(l, prefHeight(actor));
        float x = (align & 8) != 0 ? 0 : (align & 16) != 0 ? k - width : (k - width) / 2;
        float y = (align & 4) != 0 ? 0 : (align & 2) != 0 ? l - height : (l - height) / 2;
        actor.Q(x, y, width, height);
    }
}
