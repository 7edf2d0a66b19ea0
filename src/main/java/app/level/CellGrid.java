/*
 * Builds one Point2 per board cell in row-major order and hands out the stored instances; cellAt
 * checks bounds through Log2.checkFormat, while cellAtOrNull returns null for any coordinate
 * outside the grid.
 */
package app.level;

import app.core2.Log2;

public final class CellGrid {
    public final int width;
    public final int height;
    public final Point2[] cells;

    public CellGrid(Board level) {
        this.width = level.width;
        this.height = level.height;
        this.cells = new Point2[(this.width * this.height)];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                // The index is width*y+x, so on a grid of width 5 the cell (2,1) sits at index 7.
                this.cells[(this.width * y) + x] = new Point2(x, y);
            }
        }
    }

    public final Point2 cellAt(int x, int y) {
        Log2.checkFormat(x >= 0 && x < this.width && y >= 0 && y < this.height, "out of grid bounds: %s, %s, %s, %s", Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(this.width), Integer.valueOf(this.height));
        return this.cells[(this.width * y) + x];
    }

    public final Point2 cellAtOrNull(int x, int y) {
        if (!(x >= 0 && x < this.width && y >= 0 && y < this.height)) {
            return null;
        }
        return cellAt(x, y);
    }
}
