/*
 * Runnable that shows or hides the activity's config view. Hiding uses GONE, so the view also
 * gives up its layout space.
 */
package ads;

import android.view.View;

import com.zalnonex.match.MatchActivity;

public final class VisibilityTask implements Runnable {
    public final MatchActivity progress;
    public final boolean visible;

    @Override
    public final void run() {
        progress.configView.setVisibility((visible ? View.VISIBLE : View.GONE));
    }

    public VisibilityTask(MatchActivity progress, boolean visible) {
        this.progress = progress;
        this.visible = visible;
    }
}
