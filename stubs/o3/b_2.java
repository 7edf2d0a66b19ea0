// Stand-in for libGDX BitmapFont; minimal E1 version, E2 extends it.
package o3;

public class b_2 {
    public b_2() {
    }
}
