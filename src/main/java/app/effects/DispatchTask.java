/*
 * One Runnable that carries either of two jobs, chosen by kind: sharing a saved screenshot through
 * a chooser activity, or requesting a banner ad from a custom event adapter. Each constructor
 * fixes kind and packs its arguments into the generic Object fields, and run casts them back by
 * position, so what each field holds depends on kind. ScreenshotShareTask posts the share form to
 * the UI thread once the image is written.
 */
package app.effects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import chooser.ShareActivity;
import chooser.ShareExperiment;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import v.t_2;

public final class DispatchTask implements Runnable {
  /**
   * The share constructor sets 0 and the banner constructor sets 1; run treats any value other
   * than 0 as the banner job.
   */
  public final int kind;
  public final Object first;
  public final Activity activity;
  public final Object second;
  public final Object third;
  public final Serializable fourth;
  public final Object fifth;

  public DispatchTask(GameActivityHost owner, Activity activity,
               m3.a_2 output, String subject, String text, String extra) {
    this.kind = 0;
    this.first = owner;
    this.activity = activity;
    this.second = output;
    this.third = subject;
    this.fourth = text;
    this.fifth = extra;
  }

  public DispatchTask(app.ads3.AdapterProvider provider,
    CustomEventBanner banner,
    Activity activity,
    CountDownLatch latch,
    app.ads3.ScmBannerView.BannerAd[] latchBinding,
    Context context) {
    this.kind = 1;
    this.first = provider;
    this.second = banner;
    this.activity = activity;
    this.third = latch;
    this.fourth = latchBinding;
    this.fifth = context;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        share((GameActivityHost)first, (m3.a_2)second, (String)third, (String)fourth);
        return;
      // These casts must match the slot order used by the banner constructor.
      default:
        DispatchTask.run(
            (app.ads3.AdapterProvider)first, (CustomEventBanner)second,
            activity, (CountDownLatch)third, (app.ads3.ScmBannerView.BannerAd[])fourth, (Context)fifth);
        return;
    }
  }

  // builds the share intent for the saved screenshot and hands it to the share chooser
  private void share(GameActivityHost owner, m3.a_2 image, String subject, String text) {
    File file = image.c();
    // The file is exposed as a content URI under the host's file provider authority, so the
    // receiving app reads it through the read grant added below.
    Uri uri = FileProvider.a(activity, owner.fileProviderAuthority).b(file);
    t_2 builder = new t_2(activity);
    builder.b = null;
    // With no URI the attachment list stays null.
    if (uri != null) {
      (builder.b = new ArrayList<>()).add(uri);
    }
    Intent shareIntent = builder.a;
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
    shareIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) text);
    shareIntent.setType(activity.getContentResolver().getType(uri));
    // The read grant goes on the intent returned by builder.a(), the same one nested as
    // EXTRA_INTENT, so it travels with what the chooser launches.
    Intent target = builder.a().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    Intent chooser = new Intent(activity, ShareActivity.class);
    chooser.putExtra(Intent.EXTRA_INTENT, target);
    // The chooser also receives the host's image replacement URL beside the wrapped intent.
    chooser.putExtra("img_replacement_url", owner.imgReplacementUrl);
    ShareExperiment.launch(activity, chooser);
  }

  private static void run(app.ads3.AdapterProvider provider,
                          CustomEventBanner instance, Activity activity,
                          CountDownLatch latch, app.ads3.ScmBannerView.BannerAd[] latchBinding, Context context) {
    // The latch and the BannerAd array go to a LatchBannerListener; the ad size is computed from
    // the context and the last two arguments are null.
    instance.requestBannerAd(activity, new app.ads3.LatchBannerListener(latch, latchBinding),
              provider.extra, AdMobAppBrainBannerAdapter.calcAdSize(context), null, null);

  }
}
