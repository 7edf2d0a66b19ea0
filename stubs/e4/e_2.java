// Stand-in for libGDX scene2d Group (s = children, w = transform; h0 = addActor, s0 = removeActor).
package e4;

public class e_2 extends b_2 {
    private static final b4.l_2 tmp = new b4.l_2();

    public final i4.a_2<b_2> s = new i4.a_2<b_2>(true, 4, b_2.class);
    public boolean w = true;
    /** culling area */
    public b4.k_2 x;

    @Override
    public void x(float delta) {
        super.x(delta);
        for (b_2 child : s.begin()) {
            child.x(delta);
        }
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        // The transform flag w and the culling area x are ignored here; libGDX Group.draw applies
        // the group's transform or position to the batch and skips children outside the culling
        // area.
        float alpha = parentAlpha * r.d;
        for (b_2 child : s.begin()) {
            if (child.g) {
                child.D(batch, alpha);
            }
        }
    }

    @Override
    public b_2 F(float x, float y, boolean touchable) {
        if (touchable && f == 2) {
            return null;
        }
        if (!g) {
            return null;
        }
        b4.l_2 point = tmp;
        b_2[] children = s.begin();
        for (int i = children.length - 1; i >= 0; i--) {
            b_2 child = children[i];
            point.a = x;
            point.b = y;
            child.j0(point);
            b_2 hit = child.F(point.a, point.b, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.F(x, y, touchable);
    }

    /** setCullingArea */
    public void e(b4.k_2 cullingArea) {
        x = cullingArea;
    }

    /** drawDebug(shapes): outlines draw nothing; the children are visited. */
    public void E(z3.l_2 shapes) {
        for (b_2 child : s.begin()) {
            if (child.g && child instanceof e_2) {
                ((e_2) child).E(shapes);
            }
        }
    }

    /** childrenChanged */
    protected void childrenChanged() {
    }

    /** addActor */
    public void h0(b_2 actor) {
        if (actor.b != null) {
            actor.b.s0(actor, false);
        }
        s.a(actor);
        actor.V(this);
        actor.a0(a);
        childrenChanged();
    }

    /** addActorAt(index, actor) */
    public void i0(int index, b_2 actor) {
        if (actor.b != null) {
            actor.b.s0(actor, false);
        }
        if (index >= s.b) {
            s.a(actor);
        } else {
            s.g(index, actor);
        }
        actor.V(this);
        actor.a0(a);
        childrenChanged();
    }

    /** addActorBefore(actorBefore, actor) */
    public void j0(b_2 actorBefore, b_2 actor) {
        if (actor.b != null) {
            actor.b.s0(actor, false);
        }
        int index = s.e(actorBefore, true);
        // An actorBefore that is not a child puts the actor first here; libGDX
        // Group.addActorBefore throws instead.
        s.g(index == -1 ? 0 : index, actor);
        actor.V(this);
        actor.a0(a);
        childrenChanged();
    }

    /** removeActor(actor, unfocus) */
    public boolean s0(b_2 actor, boolean unfocus) {
        int index = s.e(actor, true);
        if (index == -1) {
            return false;
        }
        s.j(index);
        if (unfocus && a != null) {
            a.unfocus(actor);
        }
        actor.V(null);
        actor.a0(null);
        childrenChanged();
        return true;
    }

    /** clearChildren */
    public void n0() {
        for (b_2 child : s.begin()) {
            child.a0(null);
            child.V(null);
        }
        s.clear();
        childrenChanged();
    }

    @Override
    public void a0(h_2 stage) {
        super.a0(stage);
        for (b_2 child : s.begin()) {
            child.a0(stage);
        }
    }
}
