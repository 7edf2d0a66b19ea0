/*
 * Holds the blaster texture region and draws it with a clock-driven pulse: the width scale stays
 * at 1.4 times scale, while the height scale follows a triangle wave of the system time.
 */
package app.map;

import o3.b0_2;

import app.game.screen.BaseLevelScreen;

public abstract class Blaster {
  public float posX;
  public float posY;
  public float width;
  public float height;
  public float originX;
  public float originY;
  public final b0_2 texture;
  public final float scale;

  public final void draw(o3.l_2 batch, int depth) {
    double millis = (double) System.currentTimeMillis();
    Double.isNaN(millis);
    // cycle is seconds divided by 0.7; for example, at 0.35 s cycle is 0.5, so the factor is
    // abs((0.5 - 1) * 2) * 0.7 + 1 = 1.7, and at a whole period it is 1.0.
    double cycle = millis / 1000.0 / 0.7;
    // pulses between 1.0 and 1.7 with a period of 0.7 seconds
    float factor = (float) (Math.abs((cycle - Math.floor(0.5 + cycle)) * 2.0) * 0.7 + 1.0);

    float scale = this.scale;
    batch.r(texture, posX, posY, originX, originY, width, height, scale * 1.4F, factor * scale, depth);
    c7.g_2.c.d();
  }

  public Blaster(BaseLevelScreen screen) {
    b0_2 regionAttr = screen.getUiContext().getRegion("blaster");
    this.texture = regionAttr;
    // scale is always 1 here, so draw passes 1.4 and the raw factor.
    float st = 1.0F;
    this.scale = st;
  }
}
