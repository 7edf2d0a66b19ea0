/*
 * Game marker that only keeps the MatchActivity it was created with and adds no behavior of its
 * own.
 */
package ads;

import com.zalnonex.match.MatchActivity;
import com.zalnonex.match.MatchGame;

public final class ProgressListener implements MatchGame.GameMarker {
    public final MatchActivity activity;

    public ProgressListener(MatchActivity activity) {
        this.activity = activity;
    }
}
