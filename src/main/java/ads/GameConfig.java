/*
 * Abstract holder for the process-wide game configuration. A subclass instance is stored in the
 * static field, keeps the application context and ad settings, and checks string resources against
 * the tutorial id rules.
 */
package ads;

import android.content.Context;

import app.core2.Log2;
import com.zalnonex.match.MonsterMatchApplication;

/** Configuration of the game. */
public abstract class GameConfig {
    public static GameConfig instance;

    public final Context context;
    public app.game.screen.GameConfig adSettings;

    public GameConfig(Context context) {
        // Storing the application context instead of the passed one keeps this long-lived object
        // from holding an activity.
        this.context = context.getApplicationContext();
    }

    /** Returns the global instance of this class. */
    public static GameConfig getInstance() {
        Log2.checkFatal("game config not initialized", instance != null);
        return instance;
    }

    public final void checkStringResource(int id) {
        boolean valid;
        String message;
        if (MonsterMatchApplication.tutorialIds.contains(id)) {
            // Tutorial ids must resolve to empty strings. Every other id must be non-empty and
            // must not equal PLACEHOLDER, or the fatal check fires with the matching message.
            valid = this.context.getString(id).isEmpty();
            message = "String not empty";
        } else {
            String str = this.context.getString(id);
            valid = (str.isEmpty() || str.equals("PLACEHOLDER")) ? false : true;
            message = "String missing";
        }
        Log2.checkFatal(message, valid);
    }
}
