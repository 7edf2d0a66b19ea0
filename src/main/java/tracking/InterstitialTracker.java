package tracking;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

import ads.GameConfig;
import app.ads2.PromoClickHandler;
import app.ads2.PromoManager;

/**
 * Cross-promotion icon placed in the top-right corner of the home screen. It keeps the activity
 * and the game config it was created for. Its promotion comes from the promo server, which this
 * build has none of, so it stays hidden and untouchable. The
 * promotion is the first app of the scm_promotions config (a random one with select=random);
 * a tap opens its link.
 */
public final class InterstitialTracker extends e4.e_2 {
  public final Activity activity;
  public final GameConfig config;
  /** The promoted app's link, or null while nothing is promoted. */
  public PromoManager.PromoLink link;

  public InterstitialTracker(Activity activity, GameConfig config) {
    this.activity = activity;
    this.config = config;
    g = false;
    f = 2;
    if (PromoManager.instance == null) {
      PromoManager.instance = new PromoManager();
    }
    PromoManager.PromoConfig promos = PromoManager.instance.config;
    ArrayList apps = promos.apps;
    if (apps.isEmpty()) {
      return;
    }
    PromoManager.PromoApp app = (PromoManager.PromoApp) apps.get(
        promos.selectMode == 1 ? new Random().nextInt(apps.size()) : 0);
    link = new PromoManager.PromoLink();
    link.packageName = app.packageName;
    link.clickHandler = new PromoClickHandler(promos, activity, app, link, "home");
    g = true;
    f = 0;
    z(new h4.b_2() {
      @Override
      public void clicked(e4.f_2 event, float x, float y) {
        InterstitialTracker.this.activity.runOnUiThread(link.clickHandler);
      }
    });
  }
}
