/*
 * Receives the mediation config fetched for a banner placement and chooses between mediation and
 * the plain banner load. A missing or empty config cancels the view and starts an AdLoadTask,
 * built from the owning controller's listener and request builder. Otherwise the config's tracking
 * info is recorded, the config is queued on the loader, and loadNext starts the waterfall. Nothing
 * happens once the loader is destroyed.
 */
package mediation;

import app.config.GameContext;
import app.config.ListenerProxy;
import app.core2.Callback;
import app.message.MediationConfig;
import app.ui.AdEvents;
import app.ui.AdLoadTask;
import app.ui.AdRequest;
import app.ui.BannerView;

public final class BannerResponseHandler implements Callback {
  public final BannerLoader loader;

  public BannerResponseHandler(BannerLoader l) {
    loader = l;
  }

  @Override
  public final void accept(Object arg_0) {
    MediationConfig response = (MediationConfig) arg_0;
    if (!loader.destroyed) {
      if (response == null || response.networks.size() == 0) {
        // No mediated banners, so start the fallback load of the banner view.
        BannerView view = ((BannerView.LoaderCallback) loader.callback).view;
        view.cancel();
        GameContext controller = ((ListenerProxy) view.controller).owner;
        AdEvents.Listener listener = controller.listener;
        AdRequest.Builder requestBuilder = controller.requestBuilder;
        AdRequest request = new AdRequest(requestBuilder);
        AdLoadTask loadTask = new AdLoadTask(listener, request);
        controller.loadTask = loadTask;
        loadTask.start();
      } else {
        MediationTracker.getInstance().recordConfig(loader.placementId, response.trackingInfo);
        loader.pendingTasks.add(response);
        loader.loadNext();
      }
    }
  }
}
