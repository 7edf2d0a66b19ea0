// Stand-in for libGDX GLSurfaceView20: a plain android View (no GL surface), measured by the resolution strategy.
package glview;

import android.content.Context;
import android.view.View;

public class GameSurfaceView extends View {
    public final ResolutionStrategy strategy;

    public GameSurfaceView(Context context, ResolutionStrategy strategy) {
        super(context);
        this.strategy = strategy == null ? new ResolutionStrategy() : strategy;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = strategy.calcMeasures(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }
}
