/*
 * Renders a view into an offscreen frame buffer, reads the pixels back with glReadPixels into a
 * new n3.h_2 image, and writes that through n3.i.b_2 to the output file. OffscreenRenderer owns a
 * frame buffer and batch whose projection matches w by h. Its render clears to clearColor and
 * draws the stage between frameBuffer.o() and s(). Every object made in saveScreenshot is released
 * in finally whether the write succeeds or fails.
 */
package app.effects;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import java.io.IOException;
import java.nio.ByteBuffer;

import o3.b0_2;

public final class ScreenshotCapture {

  public static void saveScreenshot(m3.a_2 output, g4.f_2 view, int w, int h) {
    OffscreenRenderer renderer = new OffscreenRenderer(w, h, 7);
    renderer.render(view);
    // render ends with s(), so o() is called again before pixels are read.
    renderer.frameBuffer.o();
    c7.g_2.g.getClass();
    // A pack alignment of 1 means rows are read back with no padding between them.
    GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
    n3.h_2 data = new n3.h_2(w, h, 7);
    ByteBuffer buffer = data.r();
    c7.g_2.g.getClass();
    GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
    // The writer starts sized at 1.5 times a.b * a.c of the image.
    n3.i.b_2 writer = new n3.i.b_2((int)(data.a.b * data.a.c * 1.5f));
    try {
      writer.o(output, data);
    } catch (IOException ex) {
      // the logger is only touched when error logging is enabled; the failure is then rethrown
      k3.b_2 app = c7.g_2.b;
      if (app.k >= 1) {
        app.l.getClass();
      }
      throw new IllegalStateException(ex);
    } finally {
      writer.a();
      data.a();
      renderer.frameBuffer.s();
      renderer.a();
    }
  }

  public static final class OffscreenRenderer implements i4.f_2 {
    public z3.b_2 frameBuffer;
    public final o3.l_2 batch = new o3.l_2();
    public final h4.m_2 renderer;
    public n3.a_2 clearColor = n3.a_2.k;

    public OffscreenRenderer(int w, int h, int fmt) {
      frameBuffer = new z3.b_2(fmt, w, h);
      b0_2 ref = new b0_2((n3.j_2) frameBuffer.a.first());
      ref.a(true);
      Matrix4 projection = new Matrix4();
      projection.d(0, 0 + w, 0, 0 + h, 0, 1);
      if (batch.g) {
        batch.t();
      }
      batch.i.c(projection);
      if (batch.g) {
        batch.w();
      }
      renderer = new h4.m_2(ref);
    }

    @Override
    public final void a() {
      // The null check makes a second call do nothing.
      if(frameBuffer != null) {
        frameBuffer.a();
        frameBuffer = null;
        batch.a();
      }
    }

    public final void render(e4.b_2 stage) {
      frameBuffer.o();
      c7.g_2.g.getClass();
      GLES20.glClearColor(clearColor.a, clearColor.b, clearColor.c, clearColor.d);
      c7.g_2.g.getClass();
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
      batch.d();
      stage.D(batch, 1.0f);
      batch.s();
      frameBuffer.s();
    }
  }
}
