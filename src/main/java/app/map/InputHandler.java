/*
 * Listener that copies the scroll pane's Q value into the static MapScreen.pendingScroll on every
 * event, then returns false.
 */
package app.map;

public final class InputHandler implements e4.d_2 {
  public final MapScreen screen;

  @Override // e4.d_2
  public final boolean a(e4.c_2 event) {
    MapScreen.pendingScroll = this.screen.scrollPane.Q;
    return false;
  }

  public InputHandler(MapScreen screen) {
    this.screen = screen;
  }
}
