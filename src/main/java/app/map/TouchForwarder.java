/*
 * Listener that maps touch down, drag and up onto startSelection, selectDragged and
 * finishSelection with the same coordinates. Pointer and button are ignored, and g always returns
 * true.
 */
package app.map;

import app.game.screen.BoardTouchListener;

public final class TouchForwarder extends e4.g_2 {
  public final BoardTouchListener listener;

  @Override // e4.g_2
  public final boolean g(e4.f_2 event, float x, float y, int pointer, int button) {
    this.listener.startSelection(x, y);
    return true;
  }

  @Override // e4.g_2
  public final void h(e4.f_2 event, float x, float y, int pointer) {
    this.listener.selectDragged(x, y);
  }

  @Override // e4.g_2
  public final void i(e4.f_2 event, float x, float y, int pointer, int button) {
    this.listener.finishSelection(x, y);
  }

  public TouchForwarder(BoardTouchListener listener) {
    this.listener = listener;
  }
}
