// Stand-in for libGDX VisibleAction (d = visible).
package f4;

public class t_2 extends e4.a_2 {
    public boolean d;

    @Override
    public boolean a(float delta) {
        a.g = d;
        return true;
    }
}
