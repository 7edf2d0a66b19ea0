/*
 * When run, writes the display mode into the owner's event configuration. Only 0 to 3 are kept and
 * any other value becomes 0.
 */
package app.config;

import app.ui.EventConfig;

public final class DisplayModeSetter implements Runnable {


    public final int value;

    public final GameContext owner;

    public DisplayModeSetter(GameContext gameContext, int i) {
        this.owner = gameContext;
        this.value = i;
    }

    @Override
    public final void run() {
        EventConfig.Builder builder = this.owner.eventConfig;
        boolean z = false;
        int i = this.value;
        // The upper limit 4 is exclusive, so 3 is kept and 4 becomes 0.
        if (i >= 0 && i < 4) {
            z = true;
        }
        if (!z) {
            i = 0;
        }
        builder.displayMode = i;
    }
}
