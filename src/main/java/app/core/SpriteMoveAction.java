/*
 * Moves a SpriteActor's x and y as the action progresses. e records the actor's current position
 * as the start and must run before f, which sets each coordinate from MathUtil.interpolate given
 * the delta, the start, the progress value and the start again.
 */
package app.core;

import app.util.MathUtil;

public final class SpriteMoveAction extends f4.s_2 {
    public float startX, startY;
    public float deltaX, deltaY;

    @Override
    public final void f(float value) {
        final SpriteActor spriteActor = (SpriteActor) b;
        spriteActor.x = MathUtil.interpolate(deltaX, startX, value, startX);
        spriteActor.y = MathUtil.interpolate(deltaY, startY, value, startY);
    }

    @Override
    public final void e() {
        startX = ((SpriteActor) b).x;
        startY = ((SpriteActor) b).y;
    }
}
