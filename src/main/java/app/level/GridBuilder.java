/*
 * Turns a LevelData's flat row-major cell and size lists into height-by-width arrays and a Board.
 * The width comes from columnCount_ and the height from score_. With a width of 8, cell (3, 2) is
 * read from index 2*8+3 = 19. Lists shorter than width times height throw on get.
 */
package app.level;

import app.game.screen.BlasterActor;
import app.telemetry.CellProto;
import app.telemetry.LevelData;
import app.telemetry.Size;

import java.lang.reflect.Array;

public final class GridBuilder {
  public static Board buildCellArrays(LevelData level, BlasterActor.BlasterListener listener) {
    final int width = level.columnCount_;
    final int height = level.score_;
  final CellProto[][] cells = (CellProto[][]) Array.newInstance(CellProto.class, height, width);
  final Size[][] sizes = (Size[][]) Array.newInstance(Size.class, height, width);
  for (int y = 0; y < height; y++) {
    for (int x = 0; x < width; x++) {
      int index = y * width + x;
      CellProto cell = level.grids_.get(index);
      // a cell without its first presence bit is stored as empty
      boolean cellIsNotEmpty = (cell.bitField0_ & 1) == 1 ? true : false;
      if (!cellIsNotEmpty) {
        cell = null;
      }
      cells[y][x] = cell;

      // Sizes are copied as stored, even where the cell became null.
      sizes[y][x] = level.upper_.get(index);
      }

  }
  Board result = new Board(cells, sizes, listener);
  return result;

  }


}
