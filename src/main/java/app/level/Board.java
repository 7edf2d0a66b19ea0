/*
 * Holds the level grid: a row-major array of tiles, where empty positions are null, plus a flat
 * array of per-position CellState records for marks and blocked positions. The constructor builds
 * both from prototype data and creates a BlasterActor for each non-empty tile. Type checks, color
 * lookups and most counts go through hasTypeAt, which bounds-checks and treats an empty position
 * as the null type, so the static type sets decide what each query matches. toString draws the
 * grid as text, and resetBoard clears per-turn visit flags and ball overlays.
 */
package app.level;

import app.core2.Log2;
import app.game.screen.BlasterActor;
import app.core.GridLayout;
import app.telemetry.CellProto;
import app.telemetry.Direction;
import app.telemetry.Size;
import app.telemetry.TileType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class Board implements Iterable<Board.Cell> {
   /**
    * These type sets are passed to hasTypeAt and the counting methods to select which tiles match.
    */
   public static final EnumSet ballTypes;
   public static final EnumSet<TileType> diamondTypes;
   public static final EnumSet<TileType> blockerTypes;
   public static final EnumSet<TileType> brickTypes;
   public static final EnumSet<TileType> blockerOrBrickTypes;
   public static final EnumSet<TileType> obstacleTypes;
   public static final EnumSet ballOrBlockerTypes;
   public static final EnumSet<TileType> ballOrDiamondTypes;
   public static final Set<TileType> nullTypes;
   /**
    * Flat per-position state, indexed y * width + x; see getCellState.
    */
   public final CellState[] cellStates;
   /**
    * Tiles indexed [row][column]; null marks an empty position.
    */
   public final Cell[][] cells;
   public final BoardListener listener;
   public final int width;
   public final int height;

   static {
      ballTypes = EnumSet.of(TileType.BALL);
      diamondTypes = EnumSet.of(TileType.DIAMOND);
      blockerTypes = EnumSet.of(TileType.BLOCKER);
      brickTypes = EnumSet.of(TileType.BRICK);
      blockerOrBrickTypes = EnumSet.of(TileType.BLOCKER, TileType.BRICK);
      // This is the same set instance as blockerOrBrickTypes, so obstacle checks match both
      // blockers and bricks.
      obstacleTypes = blockerOrBrickTypes;
      ballOrBlockerTypes = EnumSet.of(TileType.BALL, TileType.BLOCKER);
      ballOrDiamondTypes = EnumSet.of(TileType.BALL, TileType.DIAMOND);
      EnumSet.of(TileType.BLOCKER, TileType.BRICK);
      // A plain Set holding only null, since an EnumSet cannot contain null; passed to hasTypeAt,
      // it matches empty positions.
      nullTypes = Collections.singleton((TileType)null);
   }

   /**
    * items and sizes must share the same dimensions. Cell states are indexed here using the width
    * of sizes[0], while getCellState later uses the width of the tile grid.
    */
   public Board(CellProto[][] items, Size[][] sizes, BlasterActor.BlasterListener listener) {
      Cell[][] grid = new Cell[items.length][];

      for(int y = 0; y < items.length; ++y) {
         grid[y] = new Cell[items[y].length];

         for(int x = 0; x < items[y].length; ++x) {
            if (items[y][x] != null) {
               // Each non-empty prototype becomes a BlasterActor that records its own column and
               // row.
               BlasterActor actor = new BlasterActor(listener.context);
               grid[y][x] = actor;
               actor.block = items[y][x];
               actor.column = x;
               actor.row = y;
            }
         }
      }

      Size[] firstRow = sizes[0];
      int columns = firstRow.length;
      CellState[] states = new CellState[sizes.length * columns];

      for(int y = 0; y < sizes.length; ++y) {
         for(int x = 0; x < columns; ++x) {
            CellState cellState = new CellState();
            states[y * columns + x] = cellState;
            Size size = sizes[y][x];
            // The size's spacing becomes the mark count; a count above zero means marked in
            // countMarkedCells and toString.
            cellState.count = size.spacing;
            byte mode = 1;
            // Modes 1 and 2 pass through, so the state always ends up as 1 or 2, and 2 means
            // blocked.
            switch(size.mode) {
            case 1:
               break;
            case 2:
               mode = 2;
               break;
            default:
               mode = 0;
            }

            // Unknown modes fall back to the default mode.
            if (mode == 0) {
               mode = 1;
            }

            cellState.state = mode;
         }
      }

      this.cells = grid;
      this.cellStates = states;
      this.listener = listener;
      // Width and height come from the first row and the row count, so all rows are taken to have
      // equal length.
      int gridWidth = this.cells[0].length;
      this.width = gridWidth;
      int gridHeight = this.cells.length;
      this.height = gridHeight;
      // Requires at most 7 columns and 9 rows; the check runs after all fields are assigned.
      Log2.checkFormat(gridWidth <= 7 && gridHeight <= 9, "bad grid size: %s, %s", gridWidth, gridHeight);
   }

   /**
    * Returns null when the position is out of bounds, is not a ball, or is a ball with no color
    * set. Otherwise it returns the stored color, and -1 acts as a wildcard in
    * getMatchingNeighbors.
    */
   public final Integer ballColorAt(int x, int y) {
      if (!this.isBallAt(x, y)) {
         return null;
      } else {
         CellProto item = this.getCell(x, y).getItem();
         Integer color = null;
         if (item.hasColor()) {
            color = item.color;
         }

         return color;
      }
   }

   /**
    * Returns the remaining hits of a blocker or brick, defaulting to 1 when no hit count is set;
    * any other position gives 0.
    */
   public final int blockerCountAt(int x, int y) {
      if (!this.hasTypeAt(x, y, obstacleTypes)) {
         return 0;
      } else {
         CellProto item = this.getCell(x, y).getItem();
         int count;
         if (item.hasHitCount()) {
            count = item.hitCount;
         } else {
            count = 1;
         }

         return count;
      }
   }

   /**
    * Sums hitCount over all bricks. Unlike blockerCountAt, it reads the field directly, without
    * the default of 1.
    */
   public final int totalBrickHits() {
      int total = 0;

      for(Cell cell : (ArrayList<Cell>)this.getCellsOfType(brickTypes)) {
         total += cell.getItem().hitCount;
      }

      return total;
   }

   /**
    * Only valid on a ball. The item is copied into its builder, given the new color, rebuilt, and
    * stored back on the same cell.
    */
   public final void setBallColor(Point2 point, int color) {
      int x = point.x;
      int y = point.y;
      Log2.checkFatal("cannot set color on non-ball", this.isBallAt(x, y));
      Cell cell = this.getCell(x, y);
      CellProto.Builder builder = cell.getItem().w();
      builder.setColor(color);
      cell.setItem(builder.k());
   }

   // Text rendering of the board, three characters per cell.
   public final String toString() {
      // Maps each ball's layer to the last character of its three-character entry.
      Map<Direction, Character> symbols = BoardSymbols.symbolByKey;
      StringBuilder builder = new StringBuilder();

      for(int y = 0; y < this.height; ++y) {
         for(int x = 0; x < this.width; ++x) {
            Cell cell = this.getCell(x, y);
            Cell gridCell = this.cells[y][x];
            CellProto item;
            if (gridCell == null) {
               item = null;
            } else {
               item = gridCell.getItem();
            }

            CellState cellState = this.getCellState(x, y);
            String text;
            if (item == null) {
               // An empty unmarked position shows "###" when blocked and three spaces when open. A
               // marked one shows its count before "S ", so count 3 gives "3S " and count 1 gives
               // " S ".
               if (cellState.count <= 0) {
                  if (cellState.state == 2) {
                     text = "###";
                  } else {
                     text = "   ";
                  }
               } else {
                  String prefix;
                  if (cellState.count == 1) {
                     prefix = " ";
                  } else {
                     StringBuilder countText = new StringBuilder();
                     countText.append(this.cellStates[y * this.width + x].count);
                     prefix = countText.toString();
                  }

                  StringBuilder cellText = new StringBuilder();
                  cellText.append(prefix);
                  cellText.append("S ");
                  text = cellText.toString();
               }
            } else if (item.getType().equals(TileType.BALL)) {
               Log2.checkFatal("Missing color", item.hasColor());
               int color = item.color;
               char symbol;
               // Color -1 shows as 'x'. Other colors map to letters starting at 'a' and are capped
               // at 'z', so color 2 gives 'c'. The check below rejects any color that would print
               // as 's'.
               if (color == -1) {
                  symbol = 'x';
               } else {
                  symbol = (char)(97 + Math.min(color, 25));
                  boolean notSlime;
                  if (symbol != Character.toLowerCase('S')) {
                     notSlime = true;
                  } else {
                     notSlime = false;
                  }

                  Log2.checkFatal("Not slime", notSlime);
               }

               // On a marked position the ball letter is uppercased, so color 2 shows as 'C'.
               if (cellState.count > 0) {
                  symbol = Character.toUpperCase(symbol);
               }

               StringBuilder ballText = new StringBuilder(" ");
               ballText.append(Character.toString(symbol));
               Direction layer = cell.getLayer();
               ballText.append(symbols.get(layer).charValue());
               text = ballText.toString();
            } else if (item.getType().equals(TileType.BLOCKER)) {
               StringBuilder blockerText = new StringBuilder();
               Object countText;
               if (item.hasHitCount()) {
                  // Hit counts above 9 print as 9, which keeps the entry three characters wide.
                  countText = Integer.toString(Math.min(item.hitCount, 9));
               } else {
                  countText = " ";
               }

               blockerText.append((String)countText);
               blockerText.append("= ");
               text = blockerText.toString();
            } else if (item.getType().equals(TileType.DIAMOND)) {
               text = " $ ";
            } else {
               // Only the five known tile types render; any other type throws.
               if (!item.getType().equals(TileType.BRICK)) {
                  StringBuilder error = new StringBuilder("Unknown type: ");
                  error.append(item.getType());
                  throw new IllegalStateException(error.toString());
               }

               StringBuilder brickText = new StringBuilder();
               Object countText;
               if (item.hasHitCount()) {
                  countText = Integer.toString(Math.min(item.hitCount, 9));
               } else {
                  countText = " ";
               }

               brickText.append((String)countText);
               brickText.append("% ");
               text = brickText.toString();
            }

            builder.append(text);
         }

         // Rows are separated by newlines, with none after the last row.
         if (y < this.height - 1) {
            builder.append("\n");
         }
      }

      return builder.toString();
   }

   /**
    * Clears every visited flag and removes the overlay from every ball; mark counts and other
    * tiles are left as they are.
    */
   public final void resetBoard() {
      for(int index = 0; index < this.height * this.width; ++index) {
         this.cellStates[index].visited = false;
      }

      for(int y = 0; y < this.cells.length; ++y) {
         for(int x = 0; x < this.cells[y].length; ++x) {
            Cell cell = this.cells[y][x];
            if (cell != null && cell.getType() == TileType.BALL) {
               this.cells[y][x].setOverlay((Direction)null);
            }
         }
      }

   }

   /**
    * Counts in-bounds positions whose type is in the set, scanning every row with the width of the
    * first row.
    */
   public final int countCells(EnumSet types) {
      int count = 0;

      for(int y = 0; y < this.cells.length; ++y) {
         for(int x = 0; x < this.cells[0].length; ++x) {
            if (this.hasTypeAt(x, y, types)) {
               ++count;
            }
         }
      }

      return count;
   }

   public final ArrayList getBalls() {
      return this.getCellsOfType(ballTypes);
   }

   /**
    * Returns balls whose layer is anything other than FIELD, in row-major order.
    */
   public final ArrayList getNonFieldBalls() {
      ArrayList result = new ArrayList();

      for(Cell cell : (ArrayList<Cell>)this.getBalls()) {
         if (cell.getLayer() != Direction.FIELD) {
            result.add(cell);
         }
      }

      return result;
   }

   /**
    * There is no bounds check, so coordinates must be in range; an x past the width would read the
    * next row's state.
    */
   public final CellState getCellState(int x, int y) {
      return this.cellStates[y * this.width + x];
   }

   /**
    * Counts diamonds by checking each tile's type directly rather than through hasTypeAt.
    */
   public final int countDiamonds() {
      int count = 0;

      for(int y = 0; y < this.cells.length; ++y) {
         for(int x = 0; x < this.cells[y].length; ++x) {
            Cell cell = this.cells[y][x];
            if (cell != null && cell.getType() == TileType.DIAMOND) {
               ++count;
            }
         }
      }

      return count;
   }

   public final Iterator<Cell> iterator() {
      return new CellIterator();
   }

   /**
    * Collects the neighbors of a colored ball at the offsets in GridLayout.OUTER_POSITIONS that
    * hold a ball of a matching color. The mapper turns each offset position into a point, or null
    * when no cell exists there. For example, a ball of color 3 matches neighbors of color 3 or -1
    * but not 4, and a -1 ball matches every colored neighbor. A non-ball or uncolored position
    * gives an immutable empty list.
    */
   public final List getMatchingNeighbors(CellGrid mapper, Point2 point) {
      int x = point.x;
      int y = point.y;
      Integer color = this.ballColorAt(x, y);
      if (color == null) {
         return Collections.emptyList();
      } else {
         ArrayList neighbors = new ArrayList();

         for(GridLayout.GridPosition offset : GridLayout.OUTER_POSITIONS) {
            Point2 neighbor = mapper.cellAtOrNull(point.x + offset.columnOffset, y + offset.rowOffset);
            if (neighbor != null) {
               Integer neighborColor = this.ballColorAt(neighbor.x, neighbor.y);
               // A color of -1 matches any color.
               if (neighborColor != null && (color.equals(neighborColor) || color == -1 || neighborColor == -1)) {
                  neighbors.add(neighbor);
               }
            }
         }

         return neighbors;
      }
   }

   /**
    * Counts positions whose mark count is above zero, whether or not they hold a tile.
    */
   public final int countMarkedCells() {
      int count = 0;

      for(int index = 0; index < this.height * this.width; ++index) {
         if (this.cellStates[index].count > 0) {
            ++count;
         }
      }

      return count;
   }

   public final Cell getCell(int x, int y) {
      return this.cells[y][x];
   }

   /**
    * Returns matching tiles in row-major order, top row first.
    */
   public final ArrayList getCellsOfType(EnumSet types) {
      ArrayList result = new ArrayList();

      for(int y = 0; y < this.cells.length; ++y) {
         for(int x = 0; x < this.cells[0].length; ++x) {
            if (this.hasTypeAt(x, y, types)) {
               result.add(this.getCell(x, y));
            }
         }
      }

      return result;
   }

   public final boolean isBallAt(int x, int y) {
      return this.hasTypeAt(x, y, ballTypes);
   }

   /**
    * Every row is checked against the width of row 0.
    */
   public final boolean isInBounds(int x, int y) {
      boolean inBounds = false;
      if (x >= 0) {
         Cell[][] grid = this.cells;
         if (x < grid[0].length && y >= 0 && y < grid.length) {
            inBounds = true;
         }
      }

      return inBounds;
   }

   /**
    * Empty positions yield a null type, so they match only a set containing null, such as
    * nullTypes; out-of-bounds positions never match.
    */
   public final boolean hasTypeAt(int x, int y, Set<TileType> types) {
      if (!this.isInBounds(x, y)) {
         return false;
      } else {
         Cell cell = this.cells[y][x];
         TileType type;
         if (cell == null) {
            type = null;
         } else {
            type = cell.getItem().getType();
         }

         return types.contains(type);
      }
   }

   /**
    * Reads state 2, the blocked value set in the constructor. It has the same in-range
    * precondition as getCellState.
    */
   public final boolean isBlockedAt(int x, int y) {
      return this.getCellState(x, y).state == 2;
   }

   /**
    * A tile on the board, created in the constructor as a BlasterActor. It tracks its own column,
    * row and prototype item.
    */
   public interface Cell {
      void setOverlay(Direction overlay);

      int getColumn();

      TileType getType();

      Direction getLayer();

      void setItem(CellProto item);

      void setLayer(Direction layer);

      int getRow();

      void markDestroying();

      void setLocked(boolean locked);

      CellProto getItem();

      void setColumn(int column);

      void setRow(int row);
   }

   public interface BoardListener {
   }

   /**
    * state is 1 or 2, where 2 means blocked; count is the mark count; visited is cleared by
    * resetBoard.
    */
   public static final class CellState {
      public int state;
      public int count;
      public boolean visited;
   }

   // Walks the grid row by row, skipping empty positions.
   public final class CellIterator implements Iterator<Cell> {
      /**
       * The next position to examine, as a row-major index.
       */
      public int index;

      public CellIterator() {
         this.index = 0;
      }

      /**
       * Moves index past empty positions before answering, so repeated calls give the same result
       * and next always finds a tile at index.
       */
      public final boolean hasNext() {
         int total = width * height;

         while(true) {
            int current = this.index;
            if (current < total) {
               int x = current % width;
               int y = current / width;
               if (cells[y][x] == null) {
                  ++current;
                  this.index = current;
                  continue;
               }
            }

            return current < total;
         }
      }

      /**
       * Reuses hasNext to skip empty positions and throws NoSuchElementException once the grid is
       * used up.
       */
      public final Cell next() {
         if (!this.hasNext()) {
            throw new NoSuchElementException();
         } else {
            int current = this.index;
            int x = current % width;
            int y = current / width;
            Cell cell = cells[y][x];
            this.index = current + 1;
            return cell;
         }
      }

      /**
       * The board cannot be changed through its iterator.
       */
      public final void remove() {
         throw new UnsupportedOperationException();
      }
   }
}
