/*
 * Plays line-clear particles for a striped cell. For each of horizontal and vertical that is set,
 * it spawns "horizontal.p" or "vertical.p" at the cell's i_2 and j and tints them with tintAll.
 * The sound plays once when either flag is set, and nothing happens when neither is.
 */
package app.game.screen;

import app.telemetry.CellProto;

public final class DirectionHighlight implements Runnable {

    public final GameScreen board;
    public final boolean horizontal;
    public final BlasterActor cell;
    public final boolean vertical;

    public DirectionHighlight(GameScreen board, boolean horizontal, BlasterActor cell, boolean vertical) {
        this.board = board;
        this.horizontal = horizontal;
        this.cell = cell;
        this.vertical = vertical;
    }

    @Override
    public void run() {
        int tint = 0xfafafa;
        GameScreen table = board;
        if (horizontal) {
            BlasterActor cell1 = cell;
            o3.g_2.a_2 actor = table.effects.spawnEffect(
                    cell1.i_2,
                    cell1.j,
                    "horizontal.p");
            CellProto block = cell.block;
            int color;
            // A block color of -1 falls back to 0xfafafa. Any other value is used as an index into
            // ballRgbValues, so it must lie within that array.
            if (block.color == -1) {
                color = 0xfafafa;
            } else color = table.renderer.level.ballRgbValues[block.color];
            tint = color;
            GameScreen.tintAll(table, actor, tint);
        }
        if (vertical) {
            BlasterActor cell1 = cell;
            o3.g_2.a_2 actor = table.effects.spawnEffect(
                    cell1.i_2,
                    cell1.j,
                    "vertical.p");
            CellProto block = cell.block;
            int color;
            if (block.color == -1) {
                color = 0xfafafa;
            } else color = table.renderer.level.ballRgbValues[block.color];
            tint = color;
            GameScreen.tintAll(table, actor, tint);
        }
        // The sound check sits outside both branches, so a cell with both flags set plays
        // brickStyle only once.
        if (horizontal || vertical) {
            table.assets.playSoundEvent(table.brickStyle);
        }
    }

}
