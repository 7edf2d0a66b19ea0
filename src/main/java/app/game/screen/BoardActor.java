/*
 * Draws the board in layers. First come background cells, then slime overlays chosen by each
 * cell's count, then wall pieces around blocked or out-of-bounds cells, and finally the child
 * actors. Row 0 is the top row, and a row's bottom edge is originY + height - (row + 1) *
 * cellHeight. Negative rows, above the board, repeat row 0 until the edge reaches b.l - 130.
 * Before each piece, applyTint colours visited in-bounds cells with the screen's highlightColor
 * and everything else white. e0 must run before drawing, because it sizes the layout, copies the
 * tile size into slimeState and recentres every blaster.
 */
package app.game.screen;

import app.core2.Log2;
import app.level.Board;
import app.level.CellGrid;
import app.screens.AbstractGame;

public class BoardActor extends e4.e_2 {
    /**
     * Every Direction value, walked by drawWalls to build each cell's neighbour mask.
     */
    public static final WallTiles.Direction[] SLIME_FRAMES = WallTiles.Direction.values();

    public final BoardLayout layout;
    public final Board board;

    public final e4.e_2 nested = new e4.e_2();
    public final BaseLevelScreen screen;
    public final AbstractGame assets;
    public final TileRenderer renderer;
    public final CellGrid pathFinder;
    public final SlimeRenderState slimeState;

    public BoardActor(GameView game, Board board) {
        this.screen = game;
        this.assets = game.getUiContext();
        this.renderer = game.getBoard();
        this.board = board;
        layout = new BoardLayout(board.width, board.height);
        slimeState = new SlimeRenderState(assets, renderer.skinName);

        nested.f = 3;
        pathFinder = new CellGrid(board);

        h0(nested);
    }

    @Override
    public final void D(o3.l_2 batch, float parentAlpha) {
        Board board = this.board;
        int width = board.width;
        int height = board.height;

        final int startCalls = batch.t;

        final TileRenderer renderer = this.renderer;
        final BoardLayout layout = this.layout;
        // Fill the rows above the board with copies of the first row's tiles
        for (int r = -1; layout.originY + layout.height - r * layout.cellHeight - layout.cellHeight < this.b.l - 130; r--) {
            for (int c = 0; c < width; ++c) {
                final Board.CellState cell = board.getCellState(c, 0);
                drawCell(batch, parentAlpha, cell, c, r);
            }
        }

        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                final Board.CellState cell = board.getCellState(col, row);
                drawCell(batch, parentAlpha, cell, col, row);

                // Count 1 draws "slime" and count 2 draws "slime-hard"; any other positive count
                // fails the checks and then throws IllegalStateException.
                if (cell.count > 0) {
                    Log2.checkFormat(cell.count <= 2, "slimeCount > MAX_SLIME_COUNT: %s", cell.count);

                    int slimeCount = cell.count;
                    Log2.checkFormat(slimeCount >= 1 && slimeCount <= 2, "bad slime count %s", slimeCount);
                    String key;
                    if (slimeCount == 1) {
                        key = "slime";
                    }
                    else if (slimeCount == 2) key = "slime-hard";
                    else throw new IllegalStateException("No image for slimeCount: " + slimeCount);
                    o3.b0_2 image = renderer.game.getRegion(key);

                    float actualWidth = layout.originX + col * layout.cellWidth;
                    float actualHeight = layout.originY + layout.height - row * layout.cellHeight - layout.cellHeight;

                    batch.q(image, actualWidth, actualHeight, layout.cellWidth, layout.cellHeight);
                }
            }
        }

        // batch.t is compared before and after the board and slime passes; an increase of more
        // than 5 triggers the warning.
        Log2.checkWarn("Unexpected increase in render calls during board/slime rendering. " +
                "Please make sure all board/wall/slime textures are in the same image-file.", (batch.t - startCalls <= 5));

        // Resets to white after the last cell's tint, before the wall passes begin.
        batch.v(1, 1, 1, parentAlpha);

        // Walls extend this many cells past each side; for example, i_2 = 50 with cellWidth 80
        // gives 1, so columns run from -1 to width.
        int xExtra = (int) Math.ceil(this.i_2 / layout.cellWidth);
        int yExtra = (int) Math.ceil(this.j / layout.cellHeight);

        for (int r = -1; layout.originY + layout.height - r * layout.cellHeight - layout.cellHeight < this.b.l - 130; r--) {
            for (int c = -xExtra; c < width + xExtra; ++c) {
                drawWalls(batch, parentAlpha, c, r);
            }
        }

        for (int r = 0; r < height + yExtra; ++r) {
            for (int c = -xExtra; c < width + xExtra; ++c) {
                drawWalls(batch, parentAlpha, c, r);
            }
        }

        super.D(batch, parentAlpha);
    }

    @Override
    public void e0() {
        // Layout bounds must be set before the tile size is copied, since slimeState takes its
        // width and height from the updated layout.
        layout.setBounds(this.i_2, this.j, this.k, this.l);
        nested.Q(0, 0, this.k, this.l);

        slimeState.tileWidth = layout.cellWidth;
        slimeState.tileHeight = layout.cellHeight;

        Board.CellIterator items = board.new CellIterator();
        while (items.hasNext()) {
            final BlasterActor spriteActor = (BlasterActor) items.next();
            spriteActor.Z(layout.cellWidth, layout.cellHeight);
            // originX and originY cancel, leaving cell-centre offsets; with cellWidth 80, column 2
            // gives 200, and with height 800 and cellHeight 80, row 0 gives 800 + 40 - 80 = 760,
            // the middle of the top row.
            float x = layout.originX + (spriteActor.column + 0.5f) * layout.cellWidth - layout.originX;
            float y = layout.originY + layout.height - (spriteActor.row - 0.5f) * layout.cellHeight - layout.cellHeight - layout.originY;

            f4.g_2 p = o3.i.r(x, y, 0, null);

            f4.a_2 move = o3.i.d(f4.a_2.class);
            move.d = p;
            spriteActor.y(move);
            spriteActor.U();
        }

    }

    public final void drawCell(o3.l_2 batch, float parentAlpha, Board.CellState cell, int col, int row) {
        applyTint(batch, parentAlpha, col, row);
        final int wallMask = cell.state;
        // State 2 draws nothing, not even the tint's background tile.
        if (wallMask == 2) return;

        o3.b0_2 image;
        TileRenderer renderer = this.renderer;
        int type = wallMask - 1;
        switch (type) {
            case 0:
                // Checkerboard pattern
                int ix = (Math.abs((col + row) % 2));
                image = renderer.game.getRegion(renderer.levelNames[ix]);
                break;
            case 1:
                image = renderer.game.getRegions(renderer.skinName).get(8);
                break;
            default:
                image = null;
        }

        float x = layout.originX + col * layout.cellWidth;
        float y = layout.originY + layout.height - row * layout.cellHeight - layout.cellHeight;
        batch.q(image, x, y, layout.cellWidth, layout.cellHeight);
    }

    public final void drawWalls(o3.l_2 batch, float parentAlpha, int col, int row) {
        applyTint(batch, parentAlpha, col, row);
        // Rows above the board are checked as row 0, so they stay open or walled exactly like the
        // top row.
        int y = row < 0 ? 0 : row;
        int x = col;
        // Wall pieces are drawn only for cells that are out of bounds or blocked.
        if (!(board.isInBounds(x, y) && !board.isBlockedAt(x, y))) {

            int wallMask = 0;

            final WallTiles.Direction[] dirs = SLIME_FRAMES;
            for (int i = 0; i < dirs.length; ++i) {
                WallTiles.Direction d = dirs[i];
                int neighborX = x + d.b;
                int neighborY = row + d.c;
                // Neighbours above the board are clamped to row 0, matching the clamping of the
                // cell itself.
                if (neighborY < 0) neighborY = 0;

                // Each neighbour at x + d.b, row + d.c that is out of bounds or blocked sets bit
                // d.a in the mask.
                if ((!board.isInBounds(neighborX, neighborY)) || board.isBlockedAt(neighborX, neighborY)) {
                    wallMask |= (1 << d.a);
                }
            }

            float baseX = layout.originX + col * layout.cellWidth;
            float baseY = layout.originY + layout.height - row * layout.cellHeight - layout.cellHeight;
            // xs and ys hold the start, middle and end of the cell on each axis, which splits it
            // into quarter pieces.
            float[] xs = slimeState.xs;
            xs[0] = baseX;
            xs[1] = baseX + slimeState.tileWidth / 2;
            xs[2] = baseX + slimeState.tileWidth;
            float[] ys = slimeState.ys;
            ys[0] = baseY;
            ys[1] = baseY + slimeState.tileHeight / 2;
            ys[2] = baseY + slimeState.tileHeight;

            SlimeRenderState state = slimeState;
            for (WallTiles.Corner c : WallTiles.b) {
                boolean verticalWall = ((wallMask & 0x10) != 0);
                boolean horizontalNeighbor = ((wallMask & (1 << c.horizontalNeighbor.a)) != 0);
                boolean verticalNeighbor = ((wallMask & (1 << c.verticalNeighbor.a)) != 0);
                boolean corner = ((wallMask & (1 << c.corner.a)) != 0);
                // Tile index: corner ordinal followed by one bit per wall flag
                int imageIdx = (((((((c.ordinal() << 1) + (verticalWall ? 1 : 0)) << 1) + (horizontalNeighbor ? 1 : 0)) << 1) + (verticalNeighbor ? 1 : 0)) << 1) + (corner ? 1 : 0);
                o3.b0_2 image = state.regions.get(imageIdx);
                int xi = c.xSide;
                // ySide is flipped because ys runs upward from the cell's bottom edge.
                int yi = (1 - c.ySide);
                float x1 = xs[xi];
                float x2 = xs[xi + 1];
                float y1 = ys[yi];
                float y2 = ys[(yi + 1)];
                float height = y2 - y1;
                float sumHeight = y1 + height;
                // Throws if float rounding makes y1 + (y2 - y1) differ from y2.
                if (sumHeight != y2) {
                    throw new IllegalStateException(sumHeight + " vs. " + y2);
                }
                batch.q(image, x1, y1, x2 - x1, height);
            }
        }
    }

    public final void applyTint(o3.l_2 batch, float parentAlpha, int col, int row) {
        // Cells outside the board are never tinted, even if they would otherwise match.
        if (board.isInBounds(col, row) && board.getCellState(col, row).visited) {
            n3.a_2 color = screen.iconSet.highlightColor;
            batch.v(color.a, color.b, color.c, parentAlpha);
        } else {
            batch.v(1, 1, 1, parentAlpha);
        }
    }

}
