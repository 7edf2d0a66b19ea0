/*
 * When run, installs both listeners on the owner's event configuration in one step, so they are
 * always replaced together. Each is stored exactly as the constructor received it, with no null
 * check.
 */
package app.config;

import app.ui.EventConfig;

public final class ListenerSetter implements Runnable {


    public final GameContext.Listener first;
    public final GameContext.Listener second;

    public final GameContext owner;

    public ListenerSetter(GameContext gameContext, GameContext.Listener listener, GameContext.Listener listener2) {
        this.owner = gameContext;
        this.first = listener;
        this.second = listener2;
    }

    @Override
    public final void run() {
        EventConfig.Builder builder = this.owner.eventConfig;
        builder.firstListener = this.first;
        builder.secondListener = this.second;
    }
}
