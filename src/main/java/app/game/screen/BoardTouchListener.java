/*
 * Turns pointer press, drag and release into a path of board cells kept in BoardView.selection.
 * Each accepted cell must pass the solver's canStep; adding or removing one highlights or clears
 * its dot, plays a sound and reapplies tile effects. The pressed flag ties the steps together:
 * drag and release do nothing until a press has been accepted.
 */
package app.game.screen;

import app.core2.Log2;
import app.level.Board;
import app.level.BannerLoader;
import app.level.LevelController2;
import app.level.Point2;
import java.util.ArrayList;

/** Handles user selection over the particular area */
public final class BoardTouchListener extends e4.g_2 implements GameScreen.StateTarget {

  public final BoardView board;
  public final LevelController2 controller;
  public final Board boardSize;

  /**
   * Set by startSelection and cleared only when finishSelection completes; gates both drag and
   * release.
   */
  public boolean pressed = false;
  public boolean enabled = true;

  public BoardTouchListener(BoardView board, LevelController2 controller) {
    this.board = board;
    this.controller = controller;
    this.boardSize = controller.tileGrid.board;

    Log2.checkFormat(boardSize != null, "Found null element: %s, %s, %s", Boolean.FALSE, false, boardSize == null);
  }

  /** Grows or shrinks the selection when the pointer is dragged onto a neighbouring cell */
  public void selectDragged(float x, float y) {

    if (!pressed) return;

    final BoardView board = this.board;
    boolean added = false;
    if (board.selection.size() != 0) {

      // Map the point to fractional cell units, e.g. x 250 with 7 columns over board.k of 700
      // gives cellX 2.5 and tileX 2.
      float cellX = x * board.geometry.columns / board.k;
      float cellY = (board.l - y) * board.geometry.rows / board.l;

      int tileX = (int) cellX;
      int tileY = (int) cellY;

      final Point2 last = board.selection.get(board.selection.size() - 1);
      // Chebyshev distance: only the eight neighbours of the last cell pass; the same cell or a
      // farther one ends the call.
      final int distance = Math.max(Math.abs(last.x - tileX), Math.abs(last.y - tileY));
      if (distance != 1) return;

      // Offset from the cell centre; the pointer must be within 0.4 cells of it, e.g. cellX 2.95
      // gives dx -0.45 and is rejected.
      final float dx = tileX - cellX + 0.5f;
      final float dy = tileY - cellY + 0.5f;
      if (dx * dx + dy * dy > 0.4f * 0.4f) return;

      final Point2 prev = board.selection.size() >= 2 ? board.selection.get(board.selection.size() - 2) : null;

      final boolean prevPoint = prev != null && prev.x == tileX && prev.y == tileY;

      // Backtracking: the pointer returned to the second-last cell, so the last cell is dropped
      // with the deselect sound.
      if (prevPoint) {
        Log2.checkFatal("Cannot remove last element of empty selection", !board.selection.isEmpty());
        final Point2 p = board.selection.remove(board.selection.size() - 1);
        board.audio.getUiContext().playSoundEvent(board.idleStyle);
        board.setDotSelected(p.x, p.y, false);
        added = true;
      } else {
        final BannerLoader solver = this.controller.tileGrid;
        final Point2 tile = solver.cellGrid.cellAtOrNull(tileX, tileY);
        if (tile != null) {
          if (solver.solverEngine.canStep(board.selection, tile)) {
            final ArrayList<Point2> selection = board.selection;
            selection.add(new Point2(tileX, tileY));
            BaseLevelScreen level = board.audio;
            level.getUiContext().playSoundEvent(board.selectedStyle);
            board.setDotSelected(tileX, tileY, true);
            added = true;
          }
        }
      }
    }

    // Runs after removals as well as additions, so tile effects follow every change of the path.
    if (added) controller.applyTileEffects(board.selection);
  }

  /** Finish table selection */
  public void finishSelection(final float x, final float y) {
    final Board boardSize = this.boardSize;
    final BoardView board = this.board;
    final LevelController2 controller = this.controller;

    if (!pressed) return;

    try {
      // Example: board.k 700 over width 7 makes cells 100 wide, so x 250 gives tileX 2; rows flip,
      // so y 50 with height 7 and board.l 700 gives tileY 6.
      int tileX = (int) Math.floor(x / (board.k / boardSize.width));
      int tileY = boardSize.height - 1 -
          ((int) Math.floor(y / (board.l / boardSize.height)));

      controller.finishSelection(tileX, tileY, board.selection);
      board.clearSelection();

      pressed = false;
    } catch (RuntimeException e) {
      controller.onLevelCrash(e);
    }
  }

  /** Start game selection */
  public void startSelection(final float x, final float y) {
    final BoardView board = this.board;
    final LevelController2 controller = this.controller;

    if (pressed || !enabled) return;

    // pressed and selecting are set even if the touched cell is rejected below, so the matching
    // release still reaches controller.finishSelection.
    pressed = true;

    controller.selecting = true;
    int tileX = ((int) Math.floor(x / (board.k / boardSize.width)));
    int tileY = boardSize.height - 1 -
        ((int) Math.floor(y / (board.l / boardSize.height)));

    final ArrayList<Point2> selection = board.selection;
    final BannerLoader tileGrid = controller.tileGrid;
    final Point2 tile = tileGrid.cellGrid.cellAtOrNull(tileX, tileY);
    if (tile != null && tileGrid.solverEngine.canStep(selection, tile)) {
      board.clearSelection();

      board.selection.add(new Point2(tileX, tileY));
      board.audio.getUiContext().playSoundEvent(board.selectedStyle);
      board.setDotSelected(tileX, tileY, true);
      controller.applyTileEffects(board.selection);
    }
  }

  @Override
  public boolean g(e4.f_2 event, float x, float y, int pointer, int button) {
    startSelection(x, y);
    return true;
  }

  @Override
  public void h(e4.f_2 event, float x, float y, int pointer) {
    selectDragged(x, y);
  }

  @Override
  public void i(e4.f_2 event, float x, float y, int pointer, int button) {
    finishSelection(x, y);
  }

}
