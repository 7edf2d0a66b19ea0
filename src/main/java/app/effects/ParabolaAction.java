/*
 * Moves its actor along a parabola between two fixed points and passes each frame's position to
 * a.W.
 */
package app.effects;

import f4.s_2;

public final class ParabolaAction extends s_2 {
  public final float startX;
  public final float endX;
  public final float startY;
  public final float endY;
  public final float gravity;

  public ParabolaAction(float duration, float srcX, float dstX, float srcY, float dstY, float gravity) {
    super(duration);
    this.startX = srcX;
    this.endX = dstX;
    this.startY = srcY;
    this.endY = dstY;
    this.gravity = gravity;
  }

  @Override
  public final void f(float percent) {
    float dx = startX * (1f - percent) + endX * percent;
    float dy = (endY - startY) * percent + startY;
    // (p - 1) * p is 0 at both ends, so the start and end points are hit exactly; a gravity of -5
    // adds 1.25 at p = 0.5.
    dy += gravity * (percent - 1f) * percent;
    a.W(dx, dy);
  }
}
