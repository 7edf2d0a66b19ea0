/*
 * When run, writes the format code into the owner's event configuration. Codes 0 to 13 are kept
 * and any other code becomes 0.
 */
package app.config;

import app.ui.AdLayouts;
import app.ui.EventConfig;

public final class FormatSetter implements Runnable {


    public final int value;

    public final GameContext owner;

    public FormatSetter(GameContext gameContext, int i) {
        this.owner = gameContext;
        this.value = i;
    }

    @Override
    public final void run() {
        EventConfig.Builder builder = this.owner.eventConfig;
        boolean z = false;
        int i = 0;
        int i2 = this.value;
        AdLayouts.ColorScheme[] colorSchemeArr = AdLayouts.PALETTES;
        // The limit 14 is exclusive, so 13 is stored as given while 14 or -1 is stored as 0.
        if (i2 >= 0 && i2 < 14) {
            z = true;
        }
        if (z) {
            i = i2;
        }
        builder.format = i;
    }
}
