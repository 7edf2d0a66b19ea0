// Stand-in for libGDX scene2d.ui ProgressBar base (the game's slider draws and animates itself).
package g4;

public class g0_2 extends Widget {
    public g0_2() {
    }
}
