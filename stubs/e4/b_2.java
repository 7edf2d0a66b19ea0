// Stand-in for libGDX scene2d Actor (a stage, b parent, f touchable 1/2/3, g visible, i_2/j x/y, k/l size, m/n origin, o_2/p scale, q_2 rotation, r colour).
package e4;

public class b_2 {
    public h_2 a;
    public e_2 b;
    public final i4.a_2<d_2> c = new i4.a_2<d_2>(true, 0, d_2.class);
    public final i4.a_2<d_2> d = new i4.a_2<d_2>(true, 0, d_2.class);
    public final i4.a_2<a_2> e_4 = new i4.a_2<a_2>(true, 0, a_2.class);
    /** touchable: 1 enabled, 2 disabled, 3 children only */
    public int f = 1;
    public boolean g = true;
    public boolean h;
    public float i_2, j, k, l, m, n;
    public float o_2 = 1, p = 1;
    public float q_2;
    public final n3.a_2 r = new n3.a_2(1, 1, 1, 1);

    /** draw(batch, parentAlpha) */
    public void D(o3.l_2 batch, float parentAlpha) {
    }

    /** act(delta): runs the actions, dropping the finished ones. */
    public void x(float delta) {
        i4.a_2<a_2> actions = e_4;
        if (actions.b == 0) {
            return;
        }
        if (a != null && a.o && c7.g_2.c != null) {
            c7.g_2.c.d();
        }
        // An exception thrown by an action propagates unchanged here; libGDX Actor.act rethrows it
        // wrapped in a RuntimeException that names the actor.
        for (int i = 0; i < actions.b; i++) {
            a_2 action = actions.get(i);
            if (action.a(delta) && i < actions.b) {
                a_2 current = actions.get(i);
                int actionIndex = current == action ? i : actions.e(action, true);
                if (actionIndex != -1) {
                    actions.j(actionIndex);
                    action.c(null);
                    i--;
                }
            }
        }
    }

    /** addAction */
    public void y(a_2 action) {
        action.c(this);
        e_4.a(action);
        if (a != null && a.o && c7.g_2.c != null) {
            c7.g_2.c.d();
        }
    }

    /** clearActions */
    public void A() {
        for (int i = e_4.b - 1; i >= 0; i--) {
            e_4.get(i).c(null);
        }
        e_4.clear();
    }

    /** addListener */
    public boolean z(d_2 listener) {
        // A null listener is accepted here; libGDX Actor.addListener throws
        // IllegalArgumentException for null.
        if (!c.d(listener, true)) {
            c.a(listener);
            return true;
        }
        return false;
    }

    public boolean removeListener(d_2 listener) {
        return c.l(listener, true);
    }

    /** fire(event): capture from the root down, then the target, then bubbling up. */
    public boolean G(c_2 event) {
        if (event.a == null) {
            event.a = a;
        }
        event.b = this;
        java.util.ArrayList<e_2> ascendants = new java.util.ArrayList<e_2>();
        for (e_2 parent = b; parent != null; parent = parent.b) {
            ascendants.add(parent);
        }
        for (int i = ascendants.size() - 1; i >= 0; i--) {
            ascendants.get(i).notify(event, true);
            if (event.stopped) {
                return event.cancelled;
            }
        }
        notify(event, true);
        if (event.stopped) {
            return event.cancelled;
        }
        notify(event, false);
        if (!event.e || event.stopped) {
            return event.cancelled;
        }
        for (e_2 parent : ascendants) {
            parent.notify(event, false);
            if (event.stopped) {
                return event.cancelled;
            }
        }
        return event.cancelled;
    }

    /** notify(event, capture): runs this actor's listeners of the given kind. */
    public boolean notify(c_2 event, boolean capture) {
        // The event target is not checked here, so listeners run even when it is null; libGDX
        // Actor.notify throws IllegalArgumentException in that case.
        i4.a_2<d_2> listeners = capture ? d : c;
        if (listeners.b == 0) {
            return event.cancelled;
        }
        event.c = this;
        event.d = capture;
        if (event.a == null) {
            event.a = a;
        }
        for (d_2 listener : listeners.begin()) {
            if (listener.a(event)) {
                event.h();
                if (event instanceof f_2) {
                    f_2 inputEvent = (f_2) event;
                    if (inputEvent.g == 1 && event.a != null) {
                        event.a.addTouchFocus(listener, this, inputEvent.b, inputEvent.l, inputEvent.m);
                    }
                }
            }
        }
        return event.cancelled;
    }

    /** hit(x, y, touchable): the actor at the point in local coordinates, or null. */
    public b_2 F(float x, float y, boolean touchable) {
        if (touchable && f != 1) {
            return null;
        }
        if (!g) {
            return null;
        }
        return x >= 0 && x < k && y >= 0 && y < l ? this : null;
    }

    /** remove */
    public boolean N() {
        if (b != null) {
            return b.s0(this, true);
        }
        return false;
    }

    /** setStage */
    public void a0(h_2 stage) {
        a = stage;
    }

    /** setParent */
    public void V(e_2 parent) {
        b = parent;
    }

    /** setPosition(x, y) */
    public void W(float x, float y) {
        if (i_2 != x || j != y) {
            i_2 = x;
            j = y;
            M();
        }
    }

    /** setPosition(x, y, alignment): alignment bits 1 center, 2 top, 4 bottom, 8 left, 16 right. */
    public void X(float x, float y, int alignment) {
        if ((alignment & 16) != 0) {
            x -= k;
        } else if ((alignment & 8) == 0) {
            x -= k / 2;
        }
        if ((alignment & 2) != 0) {
            y -= l;
        } else if ((alignment & 4) == 0) {
            y -= l / 2;
        }
        W(x, y);
    }

    /** getX(alignment) */
    public float J(int alignment) {
        float x = i_2;
        if ((alignment & 16) != 0) {
            x += k;
        } else if ((alignment & 8) == 0) {
            x += k / 2;
        }
        return x;
    }

    /** getY(alignment) */
    public float K(int alignment) {
        float y = j;
        if ((alignment & 2) != 0) {
            y += l;
        } else if ((alignment & 4) == 0) {
            y += l / 2;
        }
        return y;
    }

    /** setWidth */
    public void c0(float width) {
        if (k != width) {
            k = width;
            e0();
        }
    }

    /** setHeight */
    public void T(float height) {
        if (l != height) {
            l = height;
            e0();
        }
    }

    /** setSize */
    public void Z(float width, float height) {
        if (k != width || l != height) {
            k = width;
            l = height;
            e0();
        }
    }

    /** setBounds */
    public void Q(float x, float y, float width, float height) {
        if (i_2 != x || j != y) {
            i_2 = x;
            j = y;
            M();
        }
        if (k != width || l != height) {
            k = width;
            l = height;
            e0();
        }
    }

    /** setOrigin(center) */
    public void U() {
        m = k / 2;
        n = l / 2;
    }

    /** setScale(scaleXY) */
    public void Y(float scale) {
        o_2 = scale;
        p = scale;
    }

    /** scaleBy(scale) */
    public void P(float scale) {
        o_2 += scale;
        p += scale;
    }

    /** setScale(x, y) */
    public void b0(float scaleX, float scaleY) {
        o_2 = scaleX;
        p = scaleY;
    }

    /** setRotation */
    public void O(float degrees) {
        q_2 = degrees;
    }

    /** setColor(r, g, b, a) */
    public void R(float red, float green, float blue, float alpha) {
        r.a = red;
        r.b = green;
        r.c = blue;
        r.d = alpha;
    }

    /** setColor(color) */
    public void setColor(n3.a_2 color) {
        r.f(color);
    }

    public void setVisible(boolean visible) {
        g = visible;
    }

    /** setDebug */
    public void S(boolean enabled) {
        // Only this actor's flag changes here; libGDX Actor.setDebug also turns on the static
        // Stage debug flag when enabled is true.
        h = enabled;
    }

    /** toFront */
    public void g0() {
        d0(Integer.MAX_VALUE);
    }

    /** setZIndex */
    public boolean d0(int index) {
        e_2 parent = b;
        if (parent == null) {
            return false;
        }
        i4.a_2<b_2> children = parent.s;
        if (children.b == 1) {
            return false;
        }
        // A negative index is not rejected here; libGDX Actor.setZIndex throws
        // IllegalArgumentException for an index below 0.
        index = Math.min(index, children.b - 1);
        if (children.get(index) == this) {
            return false;
        }
        if (!children.l(this, true)) {
            return false;
        }
        children.g(index, this);
        return true;
    }

    /** positionChanged */
    protected void M() {
    }

    /** sizeChanged */
    public void e0() {
    }

    /** parentToLocalCoordinates */
    public b4.l_2 j0(b4.l_2 point) {
        float rotation = q_2;
        float scaleX = o_2, scaleY = p;
        float childX = i_2, childY = j;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                point.a -= childX;
                point.b -= childY;
            } else {
                float originX = m, originY = n;
                point.a = (point.a - childX - originX) / scaleX + originX;
                point.b = (point.b - childY - originY) / scaleY + originY;
            }
        } else {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float originX = m, originY = n;
            float tox = point.a - childX - originX;
            float toy = point.b - childY - originY;
            point.a = (tox * cos + toy * sin) / scaleX + originX;
            point.b = (tox * -sin + toy * cos) / scaleY + originY;
        }
        return point;
    }

    /** stageToLocalCoordinates */
    public b4.l_2 k0(b4.l_2 point) {
        if (b != null) {
            b.k0(point);
        }
        j0(point);
        return point;
    }

    /** localToParentCoordinates */
    public b4.l_2 localToParentCoordinates(b4.l_2 point) {
        float rotation = -q_2;
        float scaleX = o_2, scaleY = p;
        float x = i_2, y = j;
        if (rotation == 0) {
            if (scaleX == 1 && scaleY == 1) {
                point.a += x;
                point.b += y;
            } else {
                point.a = (point.a - m) * scaleX + m + x;
                point.b = (point.b - n) * scaleY + n + y;
            }
        } else {
            double rad = Math.toRadians(rotation);
            float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
            float tox = (point.a - m) * scaleX;
            float toy = (point.b - n) * scaleY;
            point.a = tox * cos + toy * sin + m + x;
            point.b = tox * -sin + toy * cos + n + y;
        }
        return point;
    }

    /** localToStageCoordinates */
    public b4.l_2 localToStageCoordinates(b4.l_2 point) {
        for (b_2 actor = this; actor != null; actor = actor.b) {
            actor.localToParentCoordinates(point);
        }
        return point;
    }
}
