/*
 * Scratch state for wall drawing: the skin's tile regions, the tile size copied in by
 * BoardActor.e0, and three x and three y edges that drawWalls rewrites for each cell. It is shared
 * across all cells of one BoardActor.
 */
package app.game.screen;

import app.screens.AbstractGame;

public final class SlimeRenderState {

    public final i4.a_2<o3.b0_2> regions;
    public float tileWidth;
    public float tileHeight;
    public final float[] xs = new float[3];
    public final float[] ys = new float[3];

    public SlimeRenderState(AbstractGame source, String key) {
        this.regions = source.getRegions(key);
    }

}
