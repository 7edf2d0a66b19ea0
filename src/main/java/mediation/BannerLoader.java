/*
 * Runs the waterfall for one banner placement, trying the mediation responses queued in
 * pendingTasks one after another until one network's adapter loads. Every response, failure and
 * timeout re-enters loadNext. loadNext starts a new banner only while no banner is current and
 * none is still LOADING. A timed-out banner stays RELOADABLE so it may still succeed. Once the
 * queue is empty, the loader either waits once for such banners through ReloadTask or reports a
 * null result to the callback. The state lives in plain fields, which the listeners expect to be
 * touched on the main thread.
 */
package mediation;

import android.content.Context;
import android.util.Log;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

import java.util.ArrayList;

import app.config.AdId;
import app.core2.ThreadUtils;
import app.message.BoosterCatalog;
import app.message.EnumMappers;
import app.ui.AppSettings;
import app.ui.BannerView;

public final class BannerLoader {
  // States of a pending banner.
  static final int LOADING = 1;
  /**
   * Timed out while loading; the adapter is kept alive so that a late load can still be used.
   */
  static final int RELOADABLE = 2;
  static final int DONE = 3;
  /**
   * Failed or discarded; every path that sets this state has already destroyed the adapter.
   */
  static final int FAILED = 4;

  public interface BannerCallback {
  }

  public static final class PendingBanner {
    public int state = LOADING;

    public final MediationUtil.BannerAdapterWrapper bannerAdapter;

    public PendingBanner(MediationUtil.BannerAdapterWrapper ba) {
      bannerAdapter = ba;
    }
  }

  public final BannerCallback callback;
  public final ResponseQueue pendingTasks;

  /**
   * Set by a successful load; once it is non-null, loadNext does nothing.
   */
  public MediationUtil.BannerAdapterWrapper currentBanner;
  public final long reloadDelayMillis;

  public final AdId adId;
  public final Context context;
  /**
   * Ensures loadNext posts at most one ReloadTask wait.
   */
  public boolean reloadScheduled;
  public boolean destroyed;
  public final String placementId;
  public final ArrayList<PendingBanner> pendingBanners;

  /**
   * Cleared after a no-fill, so later responses flagged with bit 8 load from their alternate ad
   * unit id.
   */
  public boolean allowNoFill;
  public final Runnable reloadTask;

  public final long timeoutMillis;

  public BannerLoader(Context context, AdId adId, String placementId,
      BannerView.LoaderCallback callbackToNotify) {
    this.pendingTasks = new ResponseQueue();
    this.pendingBanners = new ArrayList<PendingBanner>();
    this.allowNoFill = true;
    this.reloadTask = new Runnable() {
      @Override
      public final void run() {
        if (!destroyed) {
          BannerView view = ((BannerView.LoaderCallback) callback).view;
          view.cancel();
          view.reload();
        }
      }
    };
    this.context = context;
    this.adId = adId;
    this.placementId = placementId;
    this.callback = callbackToNotify;
    // Both delays come from AppSettings with these defaults: 5 s before a loading banner becomes
    // RELOADABLE, and 60 s before a shown banner is reloaded.
    this.timeoutMillis = AppSettings.getLong("medbaloti", 5000L);
    this.reloadDelayMillis = AppSettings.getLong("medbarefti", 60000L);
  }

  /**
   * The checks run in this order: a current banner ends the waterfall, and a banner that is still
   * LOADING means waiting for its callback or its timeout, both of which call back into this
   * method.
   */
  public final void loadNext() {
    if (currentBanner != null) {
      return;
    }

    for (PendingBanner pb : pendingBanners) {
      if (pb.state == LOADING) {
        return;
      }
    }

    BoosterCatalog request = pendingTasks.next();
    if (request == null) {
      // Check if any of them are reloadable.
      boolean shouldReload = false;
      for (PendingBanner pb : pendingBanners) {
        if (pb.state == RELOADABLE) {
          shouldReload = true;
          break;
        }
      }

      if (shouldReload) {
        // Wait a while for them. Only if no wait is scheduled already.
        if (!reloadScheduled) {
          reloadScheduled = true;
          long wait = AppSettings.getLong("medbawati", 5000L);
          // When the wait ends, ReloadTask reports a null result only if no banner has become
          // current by then.
          ThreadUtils.postToMainDelayed(new ReloadTask(this), wait);
        }
      } else {
        // If none are reloadable, we are done.
        MediationTracker tracker = MediationTracker.getInstance();
        synchronized (tracker) {
          MediationTracker.Record record = tracker.findRecord(placementId);
          if (record != null) {
            record.state = 4;
            tracker.updateRecord(record);
          }
        }
        ((BannerView.LoaderCallback) callback).onResult(null);
      }
    } else {
      // Create a banner adapter that will load from the network
      Log.println(Log.DEBUG, "AppBrain", "Loading mediated banner from "
          .concat(EnumMappers.getNetworkNameSafe(request.getNetworkType())));
      MediationUtil.BannerAdapterWrapper info = null;
      int networkType = request.getNetworkType();
      // An adapter is created only when flag bit 1 is set; otherwise the response fails with
      // ADAPTER_NOT_FOUND.
      if ((request.flags & 1) == 1) {
        AppBrainBannerAdapter bannerAdapter;
        // Apart from the built-in adapter, each adapter is created by class name, which gives null
        // if that class is absent; an unmapped case also gives null.
        switch (com.google.android.gms.internal.ads.a_2.b(networkType)) {
          case 1:
            bannerAdapter = new AppBrainAppBrainBannerAdapter();
            break;
          case 2:
            bannerAdapter = MediationUtil.createInstance("com.appbrain.mediation.AdMobAppBrainBannerAdapter");
            break;
          case 3:
            bannerAdapter = MediationUtil.createInstance("com.appbrain.facebook.FacebookAppBrainBannerAdapter");
            break;
          case 5:
            bannerAdapter = MediationUtil.createInstance("com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
            break;
          case 6:
            bannerAdapter = MediationUtil.createInstance("com.appbrain.mopub.MoPubAppBrainBannerAdapter");
            break;
          default:
            bannerAdapter = null;
            break;
        }
        if (bannerAdapter != null) {
          info = new MediationUtil.BannerAdapterWrapper(bannerAdapter, networkType);
        }
      }
      if (info == null) {
        // Couldn't find an adapter for this network.
        notifyFailed(request, InterstitialError.ADAPTER_NOT_FOUND);
      } else {
        // Example: after a NO_FILL, allowNoFill is false, so a response with flags 9 has bit 8 set
        // and uses altAdUnitId. A response with flags 1 still uses adUnitId.
        boolean canHaveError = !allowNoFill && ((request.flags & 8) == 8);
        String adUnitId = canHaveError ? request.altAdUnitId : request.adUnitId;

        final PendingBanner pending = new PendingBanner(info);
        // The banner is added before loadBanner runs, so the list already holds it when its
        // listener or destroyBanners acts on it.
        pendingBanners.add(pending);
        if (!prepareAdapter(info, context, adUnitId, new BannerAdListener(this, pending, request))) {
          pending.bannerAdapter.destroy();
          pending.state = FAILED;
          notifyFailed(request, InterstitialError.ERROR);
        } else {
          ThreadUtils.postToMainDelayed(new Runnable() {
            @Override
            public final void run() {
              // The timeout applies only while the banner is still LOADING. The banner then
              // becomes RELOADABLE but is left running, and the waterfall moves on through
              // notifyFailed.
              if (pending.state == LOADING) {
                pending.state = RELOADABLE;
                notifyFailed(request, InterstitialError.TIMEOUT);
              }
            }
          }, timeoutMillis);
        }
      }
    }
  }

  /**
   * Returns the adapter's own answer; any Throwable it throws is logged and treated as false.
   */
  private static boolean prepareAdapter(MediationUtil.BannerAdapterWrapper info,
      Context context, String adUnitId, AppBrainBannerAdapter.a_2 adListener) {
    try {
      return info.adapter.loadBanner(context, adUnitId, adListener);
    } catch (Throwable t) {
      Log.println(Log.INFO, "AppBrain", "Error creating banner: " + EnumMappers.getNetworkNameSafe(info.type) + ", " + t);
      return false;
    }
  }

  /**
   * Every failure path ends here, so each one is reported to MediationTracker and then advances
   * the waterfall through loadNext.
   */
  public final void notifyFailed(BoosterCatalog response, InterstitialError error) {
    Log.println(Log.DEBUG, "AppBrain", "Failed to load mediated banner from "
        + EnumMappers.getNetworkNameSafe(response.getNetworkType()) + ": " + error);
    MediationTracker tracker = MediationTracker.getInstance();
    tracker.reportFailure(placementId, response.token, error);
    loadNext();
  }

  /**
   * Banners that are already DONE or FAILED are left alone. The list is always emptied, so the
   * checks in loadNext only see banners started after this call.
   */
  public final void destroyBanners() {
    for (PendingBanner pb : pendingBanners) {
      if (pb.state == LOADING || pb.state == RELOADABLE) {
        pb.bannerAdapter.destroy();
        pb.state = FAILED;
      }
    }
    pendingBanners.clear();
  }
}
