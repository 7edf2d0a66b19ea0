package app.intents;

import android.content.Context;
import android.content.Intent;

/**
 * Starts intents that leave the game.
 */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
