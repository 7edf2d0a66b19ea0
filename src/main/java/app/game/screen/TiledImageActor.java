package app.game.screen;

/**
 * Draws an image in a repeating way to fit the actor area. If the repetitions won't fit exactly, the tiles
 * will be cropped.
 */
public final class TiledImageActor extends h4.m_2 {

  /** Defines the repetition direction(s) */
  public int repeatMode;

  public TiledImageActor(o3.b0_2 region, int repeatMode) {
    super(region);
    this.repeatMode = 2;
  }

  @Override
  public void f(o3.l_2 batch, float ax, float ay, float width, float height) {

    final o3.b0_2 region = h;
    final int regionWidth = region.f;
    final int regionHeight = region.g;
    float srcWidth, srcHeight, scale;

    final int mode = app.common.EnumOrdinals.ordinal(repeatMode);
    switch (mode) {

      // tiles repeat horizontally, scaled to the height
      case 0: scale = height / regionHeight; break;
      // tiles repeat vertically, scaled to the width
      case 1: scale = width / regionWidth; break;
      // Scale 1 keeps the region at its own pixel size, repeating it both ways.
      case 2: scale = 1; break;
      default:
        throw new IllegalStateException("Unknown repeat: " + b2.c_2.i(repeatMode));
    }

    srcWidth = regionWidth * scale;
    srcHeight = regionHeight * scale;


    // Width left after the last whole tile; for example, width 250 with 100-wide tiles leaves 50,
    // and full tiles stop at ax + 200.
    final float unevenX = width % srcWidth;
    final float unevenY = height % srcHeight;
    final float endX = ax+width-unevenX;
    final float endY = ay+height-unevenY;

    // x and y live outside the loops so that afterwards they point just past the last whole column
    // and row, where the cropped tiles go.
    float x, y = ay;
    for (x = ax; x < endX; x += srcWidth)
      for (y = ay; y < endY; y += srcHeight) {

        batch.q(region, x, y, srcWidth, srcHeight);
      }

    final n3.j_2 texture = region.a;
    final float u = region.b;
    final float v = region.e;

    // Draw last tile for horizontally repeating
    if (unevenX > 0) {

      // The cropped column keeps the left part of the region, from u across a span matching
      // unevenX.
      final float u2 = u + (unevenX / texture.u());
      final float v2 = region.c;

      for (y = ay; y < endY; y += srcHeight)
        batch.o(texture, x, y, unevenX, srcHeight, u, v, u2, v2);

      if (unevenY > 0) {

        // Corner piece where the cropped column meets the cropped row, drawn once.
        batch.o(texture, x, y, unevenX, unevenY, u, v,
            u2, v - (unevenY / texture.t()));
      }
    }

    // Draw last tile for vertically repeating
    if (unevenY > 0) {

      final float u2 = region.d;
      final float v2 = v - (unevenY / texture.t());

      // y still holds the position after the last whole row from the loops above.
      for (x = ax; x < endX; x += srcWidth)
        batch.o(texture, x, y, srcWidth, unevenY, u, v, u2, v2);
    }
  }

  public TiledImageActor(o3.b0_2 region) {
    super(region);
  }
}
