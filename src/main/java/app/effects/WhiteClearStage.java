/*
 * When drawn, clears the color buffer to white with zero alpha, between batch.s() and batch.d().
 */
package app.effects;

import android.opengl.GLES20;

public final class WhiteClearStage extends e4.b_2 {
  @Override
  public final void D(o3.l_2 batch, float parentAlpha) {
    batch.s();
    c7.g_2.g.getClass();
    GLES20.glClearColor(1, 1, 1, 0);
    c7.g_2.g.getClass();
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    batch.d();
  }
}
