/*
 * State listener that only keeps a reference to its owning game context.
 */
package app.config;

import app.ui.StateListener;

public final class ListenerProxy implements StateListener.Listener {
  public final GameContext owner;

  public ListenerProxy(GameContext owner) {
    this.owner = owner;
  }
}
