// Stand-in for libGDX scene2d InputListener (g = touchDown, h = touchDragged, i = touchUp, e = enter, f = exit, d = keyDown).
package e4;

public class g_2 implements d_2 {
    private static final b4.l_2 tmp = new b4.l_2();

    @Override
    public boolean a(c_2 e) {
        if (!(e instanceof f_2)) {
            return false;
        }
        f_2 event = (f_2) e;
        switch (event.g) {
            case 8:
                return d(event, event.n);
            case 9:
                return keyUp(event, event.n);
        }
        event.q(event.c, tmp);
        switch (event.g) {
            case 1:
                boolean handled = g(event, tmp.a, tmp.b, event.l, event.m);
                if (handled && event.a != null) {
                    event.a.addTouchFocus(this, event.c, event.b, event.l, event.m);
                }
                return handled;
            case 2:
                i(event, tmp.a, tmp.b, event.l, event.m);
                return true;
            case 3:
                h(event, tmp.a, tmp.b, event.l);
                return true;
            case 5:
                e(event, tmp.a, tmp.b, event.l, event.p);
                return false;
            case 6:
                f(event, tmp.a, tmp.b, event.l, event.p);
                return false;
        }
        // Mouse-moved events (type 4) get no callback and return false here; libGDX InputListener
        // calls mouseMoved and returns its result.
        return false;
    }

    /** keyDown */
    public boolean d(f_2 event, int keycode) {
        return false;
    }

    public boolean keyUp(f_2 event, int keycode) {
        return false;
    }

    /** enter */
    public void e(f_2 event, float x, float y, int pointer, b_2 fromActor) {
    }

    /** exit */
    public void f(f_2 event, float x, float y, int pointer, b_2 toActor) {
    }

    /** touchDown */
    public boolean g(f_2 event, float x, float y, int pointer, int button) {
        return false;
    }

    /** touchDragged */
    public void h(f_2 event, float x, float y, int pointer) {
    }

    /** touchUp */
    public void i(f_2 event, float x, float y, int pointer, int button) {
    }
}
