// Stand-in for libGDX scene2d InputEvent (g = type: 1 touchDown, 2 touchUp, 3 touchDragged, 4 mouseMoved, 5 enter, 6 exit, 8 keyDown, 9 keyUp; h, i = stage x, y; l = pointer; m = button; n = key code; p = related actor).
package e4;

public class f_2 extends c_2 {
    public int g;
    public float h, i;
    public int l;
    public int m;
    public int n;
    public b_2 p;

    /** toCoordinates(actor, vector): the stage point in the actor's coordinates. */
    public b4.l_2 q(b_2 actor, b4.l_2 out) {
        out.a = h;
        out.b = i;
        actor.k0(out);
        return out;
    }

    @Override
    public void reset() {
        super.reset();
        g = 0;
        l = 0;
        m = 0;
        n = 0;
        p = null;
    }
}
