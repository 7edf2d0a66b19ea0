/*
 * When run, stores a tag in the owning context's event configuration, cut to at most 20
 * characters, and marks tagging as enabled.
 */
package app.config;

import java.util.List;

import app.ui.EventConfig;
import app.ui.LayoutFactory;

public final class AdTagSetter implements Runnable {


    public final boolean enabled = true;
    public final String tag;

    public final GameContext owner;

    public AdTagSetter(GameContext gameContext, String str) {
        this.owner = gameContext;
        this.tag = str;
    }

    @Override
    public final void run() {
        GameContext gameContext = this.owner;
        EventConfig.Builder eventConfig = gameContext.eventConfig;
        boolean z = false;
        String str = this.tag;
        List list = LayoutFactory.layouts;
        // A null tag passes through unchanged. A 25-character tag keeps only its first 20
        // characters.
        if (str != null && str.length() > 20) {
            z = true;
        }
        if (z) {
            str = str.substring(0, 20);
        }
        eventConfig.tagEnabled = this.enabled;
        gameContext.eventConfig.tag = str;
    }
}
