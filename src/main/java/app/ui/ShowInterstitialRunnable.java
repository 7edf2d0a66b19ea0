/*
 * Runs on the main thread to present an interstitial. A live mediated ad is tried first. Only if
 * no network ad opens does it fall back to an in-app screen, chosen by config.type and two random
 * draws. The request queue is marked shown once, so a later run finds no current request and goes
 * straight to the fallback.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import app.api.ScreenReason;
import app.config.InterstitialListener;
import app.core2.ThreadUtils;
import app.message.EnumMappers;
import mediation.InterstitialError;
import mediation.InterstitialMediator;
import mediation.InterstitialOpenTimeoutTask;
import mediation.MediatedInterstitial;
import mediation.MediationUtil;
import mediation.MediationRegistry;
import mediation.RequestQueue;

/**
 * Runnable for actually showing the interstitial.
 */
public final class ShowInterstitialRunnable implements Runnable {
  public final Activity activity;
  public final boolean allowPopup;
  public final InterstitialOptions config;
  public final InterstitialListener listener;
  public final InterstitialMediator mediatedAd;
  public final double popupChance;
  public final ScreenReason rewardListener;

  public ShowInterstitialRunnable(
      Activity activity, boolean allowPopup, InterstitialOptions config, InterstitialListener listener,
      InterstitialMediator mediatedAd, double popupChance,
      ScreenReason rewardListener) {
    this.activity = activity;
    this.allowPopup = allowPopup;
    this.config = config;
    this.listener = listener;
    this.mediatedAd = mediatedAd;
    this.popupChance = popupChance;
    this.rewardListener = rewardListener;
  }

  @Override
  public final void run() {
    InterstitialMediator mediatedAd = this.mediatedAd;
    // A destroyed mediator is skipped entirely.
    if (mediatedAd != null && !mediatedAd.destroyed) {
      RequestQueue q = mediatedAd.requests;
      MediatedInterstitial ad = null;
      // The first show claims the current request and destroys every other queued request, leaving
      // one ad for this show.
      if (!q.shown && q.current != null) {
        // Destroy all requests except the current one.
        ArrayList<MediatedInterstitial> reqs = q.requests;
        for (MediatedInterstitial r : reqs) {
          if (r != q.current) {
            r.destroy();
          }
        }

        q.shown = true;
        ad = q.current;
      }

      if (ad != null) {
        boolean success = false;
        // Only a LOADED ad is opened; any other state falls through to the in-app screen.
        if (ad.state == MediatedInterstitial.InterstitialState.LOADED) {
          ad.state = MediatedInterstitial.InterstitialState.OPENING;
          Log.println(Log.DEBUG, "AppBrain", "Showing mediated interstitial from ".concat(
              EnumMappers.getNetworkNameSafe(ad.response.getNetworkType())));
          MediationUtil.InterstitialAdapterWrapper adapter = ad.listener;
          boolean shown;
          // An exception from the network adapter counts as not shown, and onFailedToOpen reports
          // ERROR for the ad.
          try {
            shown = adapter.adapter.showInterstitial();
          } catch (Throwable t) {
            Log.println(Log.INFO, "AppBrain", "Error showing interstitial: "
                + EnumMappers.getNetworkNameSafe(adapter.type) + ", " + t);
            shown = false;
          }
          if (!shown) {
            ad.onFailedToOpen(InterstitialError.ERROR);
          } else {
            // Once the adapter reports success, an open-timeout task is scheduled after the ad's
            // openTimeoutMillis.
            ThreadUtils.postToMainDelayed(
                new InterstitialOpenTimeoutTask(ad), ad.openTimeoutMillis);
            success = true;
          }
        }

        if (success) {
          // Shown is recorded for the ad unit only after a successful open; a failure falls
          // through to the fallback.
          MediationRegistry.getInstance().markShown(mediatedAd.adUnitId);
          return;
        }
      }
    }

    InterstitialOptions config = this.config;
    Activity activity = this.activity;
    boolean allowPopup = this.allowPopup;
    InterstitialListener listener = this.listener;
    ScreenReason reason = rewardListener;

    // Types 2 and 3 always use a fixed route and skip the random draws.
    if (config.type == 2) {
      LayoutFactory.showWithReason(activity, allowPopup, config, listener, reason);
      return;
    }
    if (config.type == 3) {
      LayoutFactory.showDirect(activity, allowPopup, config, listener);
      return;
    }
    // With popupChance 0.3, about 30% of shows go through a ScreenRequest; the reason defaults to
    // SKIPPED_INTERSTITIAL there.
    if (Math.random() < popupChance) {
      if (reason == null) {
        reason = ScreenReason.SKIPPED_INTERSTITIAL;
      }
      LayoutFactory.ScreenRequest request = new LayoutFactory.ScreenRequest(config, reason);
      request.listener = listener;
      LayoutFactory.showRequest(activity, request);
      return;
    }
    // Otherwise, "apppopup" gives the chance of a direct show; the default is 0.05, so about 5%.
    // All remaining shows use showWithReason, where the reason may be null.
    double apppopupChance = AppSettings.getDouble("apppopup", 0.05);
    if (Math.random() < apppopupChance) {
      LayoutFactory.showDirect(activity, allowPopup, config, listener);
      return;
    }
    LayoutFactory.showWithReason(activity, allowPopup, config, listener, reason);
  }
}
