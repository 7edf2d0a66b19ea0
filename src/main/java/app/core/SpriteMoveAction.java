package app.core;

import app.action.TweenAction;

import app.util.MathUtil;

public final class SpriteMoveAction extends TweenAction {
    public float startX, startY;
    public float deltaX, deltaY;

    @Override
    public final void interpolate(float value) {
        final SpriteActor spriteActor = (SpriteActor) target;
        spriteActor.x = MathUtil.interpolate(deltaX, startX, value, startX);
        spriteActor.y = MathUtil.interpolate(deltaY, startY, value, startY);
    }

    @Override
    public final void captureStartValues() {
        // Must run before interpolate; until then startX and startY are 0. Only the position is
        // captured.
        startX = ((SpriteActor) target).x;
        startY = ((SpriteActor) target).y;
    }
}
