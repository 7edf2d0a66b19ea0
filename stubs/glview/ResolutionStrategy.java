// Stand-in for libGDX FillResolutionStrategy: the game view takes all the space it is given.
package glview;

public class ResolutionStrategy {
    public int[] calcMeasures(int widthMeasureSpec, int heightMeasureSpec) {
        return new int[] {android.view.View.MeasureSpec.getSize(widthMeasureSpec),
                android.view.View.MeasureSpec.getSize(heightMeasureSpec)};
    }
}
