/*
 * Cell visitor that sets the visited flag on a cell's board state whenever the visit reports the
 * cell empty. The other arguments are ignored, and non-empty cells are left unchanged.
 */
package app.level;

public final class TileHighlighter implements app.level.SelectionSpreader.CellVisitor {
    public final app.level.BannerLoader tiles;

    public TileHighlighter(app.level.BannerLoader tiles) {
        this.tiles = tiles;
    }

    @Override
    public void visit(int x, int y, Integer removed, boolean empty, float time) {
        if (empty) {
            this.tiles.board.getCellState(x, y).visited = true;
        }
    }
}
