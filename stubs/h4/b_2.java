// Stand-in for libGDX ClickListener: tracks pressed and over, clicked(event, x, y) on a release over the actor.
package h4;

/**
 * Presses start on any button and keep no tap square, tap count or visual-pressed delay, unlike
 * libGDX's ClickListener, whose default accepts only button 0.
 */
public class b_2 extends e4.g_2 {
    public boolean pressed, over;
    public int pressedPointer = -1;

    @Override
    public boolean g(e4.f_2 event, float x, float y, int pointer, int button) {
        if (pressed) {
            return false;
        }
        pressed = true;
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void h(e4.f_2 event, float x, float y, int pointer) {
        if (pointer != pressedPointer) {
            return;
        }
        over = isOver(event.c, x, y);
    }

    @Override
    public void i(e4.f_2 event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) {
            return;
        }
        boolean touchUpOver = isOver(event.c, x, y);
        pressed = false;
        pressedPointer = -1;
        if (touchUpOver) {
            clicked(event, x, y);
        }
    }

    @Override
    public void e(e4.f_2 event, float x, float y, int pointer, e4.b_2 fromActor) {
        if (pointer == -1 || pointer == pressedPointer || !pressed) {
            over = true;
        }
    }

    @Override
    public void f(e4.f_2 event, float x, float y, int pointer, e4.b_2 toActor) {
        if (pointer == -1 || pointer == pressedPointer || !pressed) {
            over = false;
        }
    }

    /** isOver(actor, x, y) */
    public boolean isOver(e4.b_2 actor, float x, float y) {
        e4.b_2 hit = actor.F(x, y, true);
        if (hit == null) {
            return false;
        }
        for (e4.b_2 a = hit; a != null; a = a.b) {
            if (a == actor) {
                return true;
            }
        }
        return false;
    }

    /** isVisualPressed */
    public boolean isVisualPressed() {
        return pressed && over;
    }

    public void clicked(e4.f_2 event, float x, float y) {
    }
}
