/*
 * When run, writes the scene mode into the owner's event configuration. Only 0, 1 and 2 are kept
 * and anything else becomes 0.
 */
package app.config;

import app.ui.EventConfig;

public final class SceneModeSetter implements Runnable {


    public final int value;

    public final GameContext owner;

    public SceneModeSetter(GameContext gameContext, int i) {
        this.owner = gameContext;
        this.value = i;
    }

    @Override
    public final void run() {
        EventConfig.Builder builder = this.owner.eventConfig;
        boolean z = false;
        int i = this.value;
        if (i >= 0 && i < 3) {
            z = true;
        }
        if (!z) {
            i = 0;
        }
        builder.sceneMode = i;
    }
}
