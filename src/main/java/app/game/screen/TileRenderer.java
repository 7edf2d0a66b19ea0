/*
 * Gathers the scene's ball settings and cuts the ball sheet and the "highlight" region into grids
 * of ballSize by ballSize. getTile picks a row by looking the TileState up in ballStateMap and a
 * column by the given level. Every state passed in therefore needs a mapping, or unboxing the
 * missing Integer throws NullPointerException.
 */
package app.game.screen;

import app.screens.AbstractGame;

import java.util.Map;

public final class TileRenderer {

    public enum TileState {
        IDLE,
        SELECTED,
        DESTROYING,
        HORIZONTAL,
        VERTICAL;
    }

    static {
        new n3.a_2(0xfafafaff);
    }

    public final GameConfig level;

    public final o3.b0_2[][] tiles;
    public final o3.b0_2[][] highlightTiles;

    public final String skinName;
    public final String[] levelNames;
    public final Map<TileState, Integer> stateIndex;

    public final AbstractGame game;
    public final BlasterActor.BlasterListener hud;

    public TileRenderer(final GameView board) {
        game = board.getUiContext();

        level = board.iconSet;
        int[] colors = level.ballRgbValues;

        n3.a_2[] variants = new n3.a_2[colors.length];
        for (int i = 0; i < colors.length; ++i) {
            int c = colors[i];
            // The int is shifted left 8 bits with 0xff in the low byte. For example, 0x12ab34
            // becomes 0x12ab34ff.
            n3.a_2 variant = new n3.a_2(c << 8 | 0xff);
            variants[i] = variant;
        }
        stateIndex = level.ballStateMap;
        skinName = level.wallName;
        levelNames = level.tiles;

        hud = new BlasterActor.BlasterListener(board);

        int size = level.ballSize;
        tiles = game.getRegion(level.ballFile).e(size, size);
        highlightTiles = game.getRegion("highlight").e(size, size);
    }

    /**
     * The level parameter shadows the level field and is the column index within the state's row.
     */
    public o3.b0_2 getTile(int level, TileState state) {
        int i = stateIndex.get(state);
        return tiles[i][level];
    }

}
