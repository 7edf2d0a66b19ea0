// Stand-in for libGDX TouchableAction (d = touchable: 1 enabled, 2 disabled, 3 children only).
package f4;

public class u_2 extends e4.a_2 {
    public int d;

    @Override
    public boolean a(float delta) {
        a.f = d;
        return true;
    }
}
