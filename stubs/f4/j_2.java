// Stand-in for libGDX RemoveActorAction: removes its target from the parent.
package f4;

public class j_2 extends e4.a_2 {
    private boolean removed;

    @Override
    public boolean a(float delta) {
        if (!removed) {
            removed = true;
            b.N();
        }
        return true;
    }

    @Override
    public void b() {
        removed = false;
    }
}
