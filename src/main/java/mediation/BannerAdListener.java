/*
 * Receives load, click and failure callbacks from one mediated banner adapter and moves that
 * banner's PendingBanner through its states for the owning BannerLoader. Each callback expects the
 * main thread and acts only when the pending banner's state still allows it. Late events that
 * arrive after a failure, or after another banner has won, are therefore dropped. A successful
 * load marks the banner DONE and destroys the other pending banners. It then updates
 * MediationTracker, hands the view to the loader's callback and schedules the loader's reload
 * task. A failure destroys the adapter and lets the loader try its next response.
 */
package mediation;

import android.util.Log;
import android.view.View;

import com.appbrain.mediation.AppBrainBannerAdapter;

import app.core2.Log2;
import app.core2.ThreadUtils;
import app.message.BoosterCatalog;
import app.message.EnumMappers;
import app.ui.BannerView;

public final class BannerAdListener implements AppBrainBannerAdapter.a_2 {
  public final BannerLoader loader;

  public final BoosterCatalog response;
  public final BannerLoader.PendingBanner pending;

  public BannerAdListener(BannerLoader l, BannerLoader.PendingBanner p, BoosterCatalog r) {
    this.loader = l;
    this.pending = p;
    this.response = r;
  }

  // Loaded.
  @Override
  public final void onLoaded() {
    Log2.checkDebug("Not on UI thread when expected to!", ThreadUtils.isOnMainThread());
    // A banner that hit its load timeout is RELOADABLE and can still win with a late load. Once
    // another banner has succeeded, destroyBanners has already set this one to FAILED, so its
    // callback is ignored here.
    if (pending.state == BannerLoader.LOADING || pending.state == BannerLoader.RELOADABLE) {
      Log.println(Log.DEBUG, "AppBrain", "Successfully loaded mediated banner from "
          .concat(EnumMappers.getNetworkNameSafe(response.getNetworkType())));
      pending.state = BannerLoader.DONE;
      // Destroys every other banner that is still LOADING or RELOADABLE and empties the list; this
      // banner is already DONE, so it is not destroyed.
      loader.destroyBanners();
      MediationTracker s = MediationTracker.getInstance();
      synchronized (s) {
        MediationTracker.Record record = s.findRecord(loader.placementId);
        if (record != null) {
          record.state = 2;
          record.addEvent(response.token, 6);
          s.updateRecord(record);
        }
      }
      s.reportLoaded(loader.placementId);
      s.reportNetworkLoaded(loader.placementId, response.token);
      loader.currentBanner = pending.bannerAdapter;
      View view = loader.currentBanner.adapter.getView();
      ((BannerView.LoaderCallback) loader.callback).onResult(view);
      // After reloadDelayMillis (60000 ms unless AppSettings overrides it), reloadTask cancels and
      // reloads the view, provided the loader is not destroyed.
      ThreadUtils.postToMainDelayed(loader.reloadTask, loader.reloadDelayMillis);
    }
  }

  // Clicked.
  @Override
  public final void onClicked() {
    Log2.checkDebug("Not on UI thread when expected to!", ThreadUtils.isOnMainThread());
    if (pending.state == BannerLoader.DONE) {
      Log.println(Log.DEBUG, "AppBrain", "Mediated banner from "
          + EnumMappers.getNetworkNameSafe(response.getNetworkType()) + " clicked");
      MediationTracker s = MediationTracker.getInstance();
      s.reportClick(loader.placementId);
      ((BannerView.LoaderCallback) loader.callback).view.clickListener.onClick();
    }
  }

  // Failed to load.
  @Override
  public final void onFailed(InterstitialError error) {
    Log2.checkDebug("Not on UI thread when expected to!", ThreadUtils.isOnMainThread());
    if (pending.state == BannerLoader.LOADING || pending.state == BannerLoader.RELOADABLE) {
      pending.bannerAdapter.destroy();
      pending.state = BannerLoader.FAILED;
      if (error == InterstitialError.NO_FILL) {
        // From now on, loadNext uses altAdUnitId instead of adUnitId for responses that have flag
        // bit 8 set.
        loader.allowNoFill = false;
      }
      loader.notifyFailed(response, error);
    }
  }
}
