/*
 * Table with the score_bg background holding a right-aligned ScoreText; e0 calls v0, then rescales
 * the label to l / 80.
 */
package app.game.screen;

import app.screens.AbstractGame;

public final class ScoreBackdrop extends g4.z_2 {

  public final AbstractGame resources;
  public final n3.a_2 color;
  public final ScoreText scoreLabel;

  public ScoreBackdrop(AbstractGame resources, n3.a_2 color) {
    this.resources = resources;
    this.color = color;
    L0(resources.getDrawable("score_bg"));
    scoreLabel = new ScoreText(resources.imageStyle);
    g4.c_2 scoreCell = y0(scoreLabel);
    scoreCell.r = g4.c_2.N;
    // align right
    scoreCell.a(16);
  }

  @Override
  public void e0() {
    v0();
    // Example: l of 120 gives scale 1.5.
    float k = l / 80f;
    scoreLabel.m0(k);
  }
}
