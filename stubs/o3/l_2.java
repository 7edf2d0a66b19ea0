// Stand-in for libGDX SpriteBatch; minimal E1 version (draws nothing), E2 extends it.
package o3;

public class l_2 {
    public l_2() {
    }
}
