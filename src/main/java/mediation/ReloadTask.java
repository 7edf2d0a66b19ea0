/*
 * Posted by BannerLoader.loadNext to end the wait for RELOADABLE banners. If the loader is alive
 * and no banner has become current, the placement's tracker record gets state 4 and the callback
 * receives a null result.
 */
package mediation;

import app.ui.BannerView;

public final class ReloadTask implements Runnable {
  public final BannerLoader loader;

  public ReloadTask(BannerLoader l) {
    loader = l;
  }

  @Override
  public final void run() {
    if (!loader.destroyed && loader.currentBanner == null) {
      MediationTracker tracker = MediationTracker.getInstance();
      synchronized (tracker) {
        MediationTracker.Record record = tracker.findRecord(loader.placementId);
        if (record != null) {
          record.state = 4;
          tracker.updateRecord(record);
        }
      }
      ((BannerView.LoaderCallback) loader.callback).onResult(null);
    }
  }
}
