/*
 * Holds a board's column and row counts and its bounds; setBounds derives the cell size that
 * BoardView and BoardTouchListener read.
 */
package app.game.screen;

/** Layout characteristics for a board */
public final class BoardLayout {

  public float originX, originY;
  public float width, height;
  public float cellWidth, cellHeight;

  public final int columns, rows;

  public BoardLayout(int columns, int rows) {
    this.columns = columns;
    this.rows = rows;
  }

  public void setBounds(float originX, float originY, float width, float height) {
    this.originX = originX;
    this.originY = originY;
    this.width = width;
    this.height = height;
    // Example: width 700 over 7 columns gives cellWidth 100.
    this.cellWidth = width / columns;
    this.cellHeight = height / rows;
  }

  public float getTop() {
    // The cellHeight terms cancel, giving originY + height.
    return originY + height - cellHeight * (-1) - cellHeight;
  }
}
