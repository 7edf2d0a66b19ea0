// Stand-in for libGDX scene2d Stage (a viewport, b batch, d root; touch and key input reach the actors' listeners).
package e4;

public class h_2 implements com.badlogic.gdx.InputProcessor {
    /** debug outlines for all stages */
    public static boolean s;

    public final l4.a_2 a;
    public final o3.l_2 b;
    public final e_2 d;
    public final b4.l_2 e = new b4.l_2();
    public final b_2[] f = new b_2[20];
    public final boolean[] g = new boolean[20];
    public final int[] h = new int[20];
    public final int[] i = new int[20];
    /** actionsRequestRendering */
    public boolean o = true;
    /** debug outline renderer */
    public z3.l_2 p;
    /** debug table under mouse mode */
    public int q = 1;
    public b_2 keyboardFocus;
    private final java.util.ArrayList<TouchFocus> touchFocuses = new java.util.ArrayList<TouchFocus>();

    public h_2(l4.a_2 viewport) {
        this(viewport, new o3.l_2());
    }

    public h_2(l4.a_2 viewport, o3.l_2 batch) {
        a = viewport;
        b = batch;
        d = new e_2();
        d.a0(this);
        d.Z(viewport.b, viewport.c);
    }

    /** act(delta) */
    public void act(float delta) {
        // Only the actors act here; libGDX Stage.act also re-hits each touched pointer and fires
        // enter and exit, which this stub does from the touch handlers through updateOver.
        d.x(delta);
    }

    /** draw: the batch draws nothing, the actors' draw code still runs. */
    public void draw() {
        if (d.g) {
            b.d();
            d.D(b, 1f);
            b.s();
        }
    }

    /** addActor */
    public void c(b_2 actor) {
        d.h0(actor);
    }

    /** screenToStageCoordinates: screen y grows down, stage y grows up. */
    public b4.l_2 r(b4.l_2 screenCoords) {
        return a.unproject(screenCoords);
    }

    /** hit(stageX, stageY, touchable=true) */
    public b_2 p(float stageX, float stageY) {
        e.a = stageX;
        e.b = stageY;
        d.j0(e);
        return d.F(e.a, e.b, true);
    }

    /** setKeyboardFocus */
    public boolean s(b_2 actor) {
        // No focus-out or focus-in events are fired, so focus can never be refused; libGDX
        // Stage.setKeyboardFocus fires both and returns false if one is cancelled.
        keyboardFocus = actor;
        return true;
    }

    /** unfocus(actor): drops keyboard and touch focus held by the actor or its children. */
    public void unfocus(b_2 actor) {
        // Touch focuses are dropped silently here; libGDX Stage.unfocus first sends their
        // listeners a cancelling touchUp.
        for (int n = touchFocuses.size() - 1; n >= 0; n--) {
            TouchFocus focus = touchFocuses.get(n);
            if (isDescendant(actor, focus.listenerActor)) {
                touchFocuses.remove(n);
            }
        }
        if (keyboardFocus != null && isDescendant(actor, keyboardFocus)) {
            keyboardFocus = null;
        }
    }

    private static boolean isDescendant(b_2 ancestor, b_2 actor) {
        for (b_2 a = actor; a != null; a = a.b) {
            if (a == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** disableDebug(actor, except): clears the debug flag below actor, but for except. */
    public static void o(b_2 actor, b_2 except) {
        if (actor == except) {
            return;
        }
        actor.S(false);
        if (actor instanceof e_2) {
            for (b_2 child : ((e_2) actor).s.begin()) {
                o(child, except);
            }
        }
    }

    /** dispose */
    public void a() {
        d.A();
        d.n0();
    }

    void addTouchFocus(d_2 listener, b_2 listenerActor, b_2 target, int pointer, int button) {
        for (TouchFocus focus : touchFocuses) {
            if (focus.listener == listener && focus.listenerActor == listenerActor && focus.pointer == pointer) {
                return;
            }
        }
        TouchFocus focus = new TouchFocus();
        focus.listener = listener;
        focus.listenerActor = listenerActor;
        focus.target = target;
        focus.pointer = pointer;
        focus.button = button;
        touchFocuses.add(focus);
    }

    private f_2 obtainEvent(int type, int screenX, int screenY, int pointer, int button) {
        e.a = screenX;
        e.b = screenY;
        r(e);
        f_2 event = i4.y_2.c(f_2.class);
        event.g = type;
        event.a = this;
        event.h = e.a;
        event.i = e.b;
        event.l = pointer;
        event.m = button;
        return event;
    }

    /** touchDown from the input processor, in screen coordinates. */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only the pointer range 0 to 19 is checked; libGDX Stage.touchDown also returns false for
        // a point outside the viewport.
        if (pointer < 0 || pointer >= g.length) {
            return false;
        }
        g[pointer] = true;
        h[pointer] = screenX;
        i[pointer] = screenY;
        updateOver(pointer, screenX, screenY);
        f_2 event = obtainEvent(1, screenX, screenY, pointer, button);
        b_2 target = p(event.h, event.i);
        if (target == null) {
            if (d.f == 1) {
                d.G(event);
            }
        } else {
            target.G(event);
        }
        boolean handled = event.f;
        i4.y_2.a(event);
        return handled;
    }

    /** touchDragged from the input processor. */
    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if (pointer < 0 || pointer >= g.length) {
            return false;
        }
        h[pointer] = screenX;
        i[pointer] = screenY;
        updateOver(pointer, screenX, screenY);
        if (touchFocuses.isEmpty()) {
            return false;
        }
        f_2 event = obtainEvent(3, screenX, screenY, pointer, 0);
        for (TouchFocus focus : new java.util.ArrayList<TouchFocus>(touchFocuses)) {
            if (focus.pointer != pointer || !touchFocuses.contains(focus)) {
                continue;
            }
            event.b = focus.target;
            event.c = focus.listenerActor;
            // The listener's return value is ignored, so the result is true only if the listener
            // marked the event handled itself; libGDX marks it handled whenever the listener
            // returns true, and touchUp here behaves the same way.
            focus.listener.a(event);
        }
        boolean handled = event.f;
        i4.y_2.a(event);
        return handled;
    }

    /** touchUp from the input processor. */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer < 0 || pointer >= g.length) {
            return false;
        }
        g[pointer] = false;
        h[pointer] = screenX;
        i[pointer] = screenY;
        if (touchFocuses.isEmpty()) {
            updateOver(pointer, screenX, screenY);
            return false;
        }
        f_2 event = obtainEvent(2, screenX, screenY, pointer, button);
        for (TouchFocus focus : new java.util.ArrayList<TouchFocus>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button || !touchFocuses.remove(focus)) {
                continue;
            }
            event.b = focus.target;
            event.c = focus.listenerActor;
            focus.listener.a(event);
        }
        boolean handled = event.f;
        i4.y_2.a(event);
        updateOver(pointer, screenX, screenY);
        return handled;
    }

    /** keyDown: the event goes to the keyboard focus, or the root. */
    @Override
    public boolean keyDown(int keycode) {
        b_2 target = keyboardFocus == null ? d : keyboardFocus;
        f_2 event = i4.y_2.c(f_2.class);
        event.a = this;
        event.g = 8;
        event.n = keycode;
        target.G(event);
        boolean handled = event.f;
        i4.y_2.a(event);
        return handled;
    }

    @Override
    public boolean keyUp(int keycode) {
        b_2 target = keyboardFocus == null ? d : keyboardFocus;
        f_2 event = i4.y_2.c(f_2.class);
        event.a = this;
        event.g = 9;
        event.n = keycode;
        target.G(event);
        boolean handled = event.f;
        i4.y_2.a(event);
        return handled;
    }

    /** Fires exit on the actor the pointer left and enter on the one it is over now. */
    private void updateOver(int pointer, int screenX, int screenY) {
        b_2 over = null;
        if (g[pointer]) {
            e.a = screenX;
            e.b = screenY;
            r(e);
            over = p(e.a, e.b);
        }
        b_2 last = f[pointer];
        if (over == last) {
            return;
        }
        if (last != null) {
            f_2 event = obtainEvent(6, screenX, screenY, pointer, 0);
            event.p = over;
            last.G(event);
            i4.y_2.a(event);
        }
        if (over != null) {
            f_2 event = obtainEvent(5, screenX, screenY, pointer, 0);
            event.p = last;
            over.G(event);
            i4.y_2.a(event);
        }
        f[pointer] = over;
    }

    private static final class TouchFocus {
        d_2 listener;
        b_2 listenerActor;
        b_2 target;
        int pointer;
        int button;
    }
}
