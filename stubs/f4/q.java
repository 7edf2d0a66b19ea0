// Stand-in for libGDX SequenceAction: runs its actions one after another.
package f4;

public class q extends h_2 {
    private int index;

    @Override
    public boolean a(float delta) {
        // Unlike libGDX, this step runs without detaching the action's pool.
        if (index >= d.b) {
            return true;
        }
        if (d.get(index).a(delta)) {
            if (a == null) {
                return true;
            }
            index++;
            if (index >= d.b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        super.b();
        index = 0;
    }
}
