/*
 * Saves the stage as a PNG in the app's cache directory, then posts a share DispatchTask to the UI
 * thread. The stage is first rendered at the viewport's size, then that result is drawn into a
 * view at most 640 wide and saved by ScreenshotCapture. If capture throws IllegalStateException,
 * nothing is shared.
 */
package app.effects;

import android.app.Activity;

import com.zalnonex.match.R;

import java.io.File;

public final class ScreenshotShareTask implements Runnable {
  public final GameActivityHost owner;
  public final Activity activity;
  public final e4.b_2 stage;
  public final e4.h_2 viewport;
  public final n3.a_2 clearColor;
  public final String subject;
  public final String text;
  public final String extra;

  public ScreenshotShareTask(GameActivityHost owner, Activity activity, e4.e_2 stage, e4.h_2 viewport,
                      n3.a_2 clearColor, String subject, String text, String extra) {
    this.owner = owner;
    this.activity = activity;
    this.stage = stage;
    this.viewport = viewport;
    this.clearColor = clearColor;
    this.subject = subject;
    this.text = text;
    this.extra = extra;
  }

  @Override
  public final void run() {
    File dir = new File(activity.getCacheDir(), activity.getString(R.string.fileprovider_image_folder));
    dir.mkdirs();
    m3.a_2 output = new m3.a_2(new File(dir + "/screenshot.png"));
    try {
      l4.a_2 bounds = viewport.a;
      int w = (int)bounds.b;
      int h = (int)bounds.c;
      ScreenshotCapture.OffscreenRenderer offscreen = new ScreenshotCapture.OffscreenRenderer(w, h, 6);
      offscreen.clearColor = clearColor;
      try {
        offscreen.render(stage);
        g4.f_2 view = new g4.f_2(offscreen.renderer);
        int scaledW = w < 640 ? w : 640;
        // Height keeps the aspect ratio in integer math; e.g. 1080 by 1920 becomes 640 by 1920 *
        // 640 / 1080 = 1137.
        int scaledH = h * scaledW / w;
        view.Z(scaledW, scaledH);
        ScreenshotCapture.saveScreenshot(output, view, scaledW, scaledH);
      } finally {
        // The full-size renderer is released even when saving fails.
        offscreen.a();
      }
    } catch (IllegalStateException ex) {
      return;
    }
    activity.runOnUiThread(new DispatchTask(owner, activity, output, subject, text, extra));
  }
}
