// Stand-in for libGDX scene2d.ui Stack: every child fills the whole stack.
package g4;

public class y_2 extends h0_2 {
    public y_2() {
        f = 3;
    }

    public y_2(e4.b_2... actors) {
        this();
        for (e4.b_2 actor : actors) {
            h0(actor);
        }
    }

    @Override
    public float r() {
        float width = 0;
        for (e4.b_2 child : s) {
            width = Math.max(width, prefWidth(child));
        }
        return width;
    }

    @Override
    public float c() {
        float height = 0;
        for (e4.b_2 child : s) {
            height = Math.max(height, prefHeight(child));
        }
        return height;
    }

    @Override
    public void w0() {
        // libGDX Stack then validates each Layout child after sizing it; this stub does not.
        for (e4.b_2 child : s) {
            child.Q(0, 0, k, l);
        }
    }
}
