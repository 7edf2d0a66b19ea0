/*
 * A CounterLabel with an extra public scale field.
 */
package app.game.screen;

import app.screens.CounterLabel;

public final class ScoreText extends CounterLabel {

  public float scale;

  public ScoreText(g4.i.a_2 style) {
    super(style);
  }
}
