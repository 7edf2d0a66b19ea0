// Stand-in for libGDX ChangeListener (b(event, actor) = changed); nested a_2 = ChangeEvent.
package h4;

public abstract class d_2 implements e4.d_2 {
    @Override
    public boolean a(e4.c_2 event) {
        if (!(event instanceof a_2)) {
            return false;
        }
        b((a_2) event, event.b);
        return false;
    }

    /** changed */
    public abstract void b(a_2 event, e4.b_2 actor);

    /** ChangeEvent */
    public static class a_2 extends e4.c_2 {
    }
}
