package chooser;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the game's share screen ({@link ShareActivity}) for a prepared share intent.
 */
public final class ShareExperiment {
    public static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
