/*
 * Draws the selection path over the board and keeps the selected dots' highlight state in step
 * with it. The touch listener edits selection and calls setDotSelected and clearSelection; D turns
 * each pair of consecutive points into a scrolling textured quad written into the batch's vertex
 * array, and x advances the scroll phase.
 */
package app.game.screen;

import app.core2.Log2;
import app.effects.ActorEffects;
import app.level.Board;
import app.level.Point2;
import app.screens.AbstractGame;
import game.levels.LevelStage;
import game.levels.SelectionHighlight;
import java.util.ArrayList;

/** Game board */
public final class BoardView extends e4.b_2 {

  /**
   * List of current selected points
   */
  public final ArrayList<Point2> selection;

  public final Board gridSize;

  public final BaseLevelScreen audio;
  public final BoardLayout geometry;

  public final SelectionHighlight animator;

  /**
   * Sounds played by the touch listener on select and deselect, taken from the GameView's sound
   * config.
   */
  public final AbstractGame.SoundEvent selectedStyle;
  public final AbstractGame.SoundEvent idleStyle;

  public BoardView(GameView render, Board gridSize, BoardLayout layout) {
    this.audio = render;
    this.geometry = layout;
    this.gridSize = gridSize;
    this.animator = new SelectionHighlight(render.uiContext);

    selection = new ArrayList<Point2>();
    new n3.a_2();

    final GameConfig.SoundsConfig state = render.iconSet.sounds;
    selectedStyle = state.select;
    idleStyle = state.deselect;
  }

  /**
   * Draws the link between the selected points
   */
  @Override
  public void D(o3.l_2 batch, float ratio) {
    if (selection.size() <= 0) return;

    final int startX = selection.get(0).x;
    final int startY = selection.get(0).y;
    final Board.Cell selected = this.gridSize.getCell(startX, startY);
    final int color = selected.getItem().hasColor() ?
        selected.getItem().color : 0;

    animator.getClass();

    batch.r.f(n3.a_2.e);
    batch.s = n3.a_2.e.g();
    float prevX = -1;
    float prevY = -1;

    for (int i = 0; i < selection.size(); i++) {
      final Point2 point = selection.get(i);

      // Cell centre relative to the board, e.g. cellWidth 100 and point.x 2 give x 250; rows count
      // down, so height 700, cellHeight 100 and point.y 6 give y 50.
      float centerX = point.x + 0.5f;
      float x = ((centerX * this.geometry.cellWidth +
          this.geometry.originX) - this.geometry.originX);
      float centerY = point.y - 0.5f;
      float y = (((this.geometry.originY + this.geometry.height -
          centerY * this.geometry.cellHeight - this.geometry.cellHeight) -
          this.geometry.originY));

      // prev starts at -1, so the first point only seeds prevX/prevY and n points yield at most
      // n-1 links; a link needs the previous centre inside [0, k) by [0, l).
      if (prevX >= 0.0f && prevX < this.k && prevY >= 0.0f && prevY < this.l) {

        final float midY = (prevY + y) / 2;
        final float midX = (prevX + x) / 2;
        final float length = (float) Math.hypot(prevX - x, prevY - y);
        final float halfLength = length / 2f;
        // Angle in degrees; e.g. from (250,50) to (350,50) the length is 100, the midpoint
        // (300,50) and the angle 0.
        final float angle = (float) (Math.atan2(y - prevY, x - prevX) / Math.PI * 180);

        SelectionHighlight selector = animator;
        final o3.b0_2 region = selector.selectionSprite;
        // the link texture scrolls over time within half of the region
        final int regionWidth = region.f / 2;
        // Java's % keeps the dividend's sign, so negatives shift into 0..regionWidth-1; e.g.
        // regionWidth 64 and selectionAlpha 1 give -96 % 64 = -32, then 32.
        int scroll = (int) (regionWidth * -1.5f * selector.selectionAlpha) % regionWidth;
        if (scroll < 0) scroll += regionWidth;

        final n3.j_2 texture = region.a;
        final float worldOriginX = midX - halfLength;
        final float worldOriginY = midY - 32f;
        final int srcX = Math.round(region.b * texture.u()) + scroll;
        final int srcY = Math.round(region.c * region.a.t());
        final int srcHeight = region.g;

        if (!batch.g) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        final float[] vertices = batch.b;
        // A texture change goes through batch.x; otherwise batch.t runs once the vertex index
        // reaches the array length, before twenty more floats are written.
        if (texture != batch.d)
          batch.x(texture);
        else if (batch.c == vertices.length) batch.t();

        final float worldX = worldOriginX + halfLength;
        final float worldY = worldOriginY + 32f;
        final float fx = -halfLength;
        // Local x spans -halfLength to +halfLength and y spans -32 to 32, so every link is 64
        // units thick around the line between centres.
        final float fx2 = length - halfLength;

        // corners of the quad, rotated around its centre
        float x1, y1, x2, y2, x3, y3, x4, y4;
        if (angle != 0) {
          final float cos = b4.f_2.c(angle);
          final float sin = b4.f_2.g(angle);

          final float fxCos = cos * fx;
          x1 = fxCos - sin * -32f;
          final float fxSin = fx * sin;
          y1 = -32f * cos + fxSin;
          final float fy2Sin = sin * 32f;
          x2 = fxCos - fy2Sin;
          final float fy2Cos = 32f * cos;
          y2 = fxSin + fy2Cos;
          x3 = cos * fx2 - fy2Sin;
          y3 = sin * fx2 + fy2Cos;
          // The fourth corner follows from the other three, since the rotated quad stays a
          // parallelogram.
          y4 = y3 - (y2 - y1);
          x4 = x3 - x2 + x1;
        } else {
          x1 = fx;
          y1 = -32f;
          x2 = fx;
          y2 = 32f;
          x3 = fx2;
          y3 = 32f;
          x4 = fx2;
          y4 = -32f;
        }
        // worldX and worldY reduce to midX and midY, so the quad is centred on the link's
        // midpoint.
        x1 += worldX;
        y1 += worldY;
        x2 += worldX;
        y2 += worldY;
        x3 += worldX;
        y3 += worldY;
        x4 += worldX;
        y4 += worldY;

        final float u = srcX * batch.e;
        final float v = (srcHeight + srcY) * batch.f;
        final float u2 = (srcX + regionWidth) * batch.e;
        final float v2 = srcY * batch.f;

        final float color1 = batch.s;

        // Each corner writes five floats (x, y, color, u, v), twenty per link, and batch.c is
        // advanced past them.
        int idx = batch.c;
        vertices[idx++] = x1;
        vertices[idx++] = y1;
        vertices[idx++] = color1;
        vertices[idx++] = u;
        vertices[idx++] = v;

        vertices[idx++] = x2;
        vertices[idx++] = y2;
        vertices[idx++] = color1;
        vertices[idx++] = u;
        vertices[idx++] = v2;

        vertices[idx++] = x3;
        vertices[idx++] = y3;
        vertices[idx++] = color1;
        vertices[idx++] = u2;
        vertices[idx++] = v2;

        vertices[idx++] = x4;
        vertices[idx++] = y4;
        vertices[idx++] = color1;
        vertices[idx++] = u2;
        vertices[idx++] = v;

        batch.c = idx;
      }

      prevX = x;
      prevY = y;
    }

    c7.g_2.c.d();
  }

  /** Marks the dot at the given cell as selected or not and animates it */
  public void setDotSelected(int x, int y, boolean selected) {
    final Board.Cell cell = gridSize.getCell(x, y);
    // Missing cells are ignored, and an unchanged state returns early so repeated calls do not
    // restart the dot's animation.
    if (cell == null) return;

    final BlasterActor dot = (BlasterActor) cell;
    if (selected == dot.selected) return;

    dot.selected = selected;
    dot.tinted = selected;
    e4.a_2 sequence;
    if (selected) {

      // These stored values are what the deselect branch later hands to o3.i.r, so select must
      // come before deselect.
      dot.offsetX = dot.i_2;
      dot.offsetY = dot.j;
      ((LevelStage) dot.context).getClass();
      sequence = o3.i.m(ActorEffects.wobbleSequence(6.0f, 0.1f));
    } else {
      dot.A();
      sequence = o3.i.r(dot.offsetX, dot.offsetY, 0, null);
    }

    dot.y(sequence);
  }

  @Override
  public void x(float delta) {
    super.x(delta);
    // selectionAlpha only grows; D wraps it through the modulo when computing the scroll.
    animator.selectionAlpha += delta;
  }

  /** Clear selection */
  public void clearSelection() {
    // Dots are deselected before the list is cleared; null entries are skipped with a warning.
    for (Point2 p : selection) {
      final boolean valid = p != null;
      Log2.checkWarn("p is null -> this might cause a dot to not be deselected", valid);
      if (!valid) continue;

      setDotSelected(p.x, p.y, false);
    }

    selection.clear();
  }
}
