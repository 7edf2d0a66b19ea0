/*
 * Keeps one interstitial moving through PreloadState values. preloadIfNeeded starts a load:
 * through InterstitialMediator when mediation is on and the ad id passes AdIdFilter, otherwise
 * through the rate-limited preload. show and tryShow check the state, the shared backoffs and the
 * offer limiter, then post a ShowInterstitialRunnable to the main thread. The wrapped listener
 * returns the state to CLOSED when the ad closes or fails. setState cancels any scheduled preload.
 * The backoff trackers are static, so delays are shared per AdId by every manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.api.AdOptions.AdRequest;
import app.api.ScreenReason;
import app.config.AdId;
import app.config.InterstitialListener;
import app.core2.BackgroundTask;
import app.core2.Log2;
import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;
import mediation.AdIdFilter;
import mediation.InterstitialMediator;
import mediation.MediationRegistry;
import mediation.RegisterTask;

/**
 * Handles preloading and showing of interstitials.
 */
public final class InterstitialManager {
  /**
   * Fixed starting config; config is reset to it before every new preload, and preload may then
   * replace config with a copy carrying extra analytics.
   */
  public final InterstitialOptions defaultConfig;
  public final boolean mediationEnabled;
  /**
   * Passed to OfferLimiter.allow under "last_intload_time" to rate-limit preloads.
   */
  public final AdRequest adRequestListener;
  public final Runnable onDismissRunnable;
  public final InterstitialListener listener;
  /**
   * Main-looper handler, used only to run preloadRunnable after a backoff delay.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Activity from the latest show call; a mediated preload is created with it.
   */
  public Activity activity;


  // Config if preloading now
  public InterstitialOptions config;
  public PreloadState state = PreloadState.CLOSED;
  /**
   * Fires after a backoff delay. setState removes it from the handler on every transition, so
   * finding any state other than PRELOAD_SCHEDULED here is only logged.
   */
  public final Runnable preloadRunnable = new Runnable() {
    @Override
    public final void run() {
      synchronized (InterstitialManager.this) {
        if (state != PreloadState.PRELOAD_SCHEDULED) {
          Log2.logWarnMessage("Unexpected state in onScheduledPreload: " + state);
        } else {
          setState(PreloadState.CLOSED);
          preloadIfNeeded();
        }
      }
    }
  };
  /**
   * Recreated for every preload; callbacks compare themselves against this field, so events from
   * an older listener are ignored.
   */
  public InterstitialListener wrappedListener;
  /**
   * Non-null only for a mediated load; while set, tryShow skips the offer limiter.
   */
  public InterstitialMediator mediatedAd;
  /**
   * Written to prefs as "last_intload_time" when an offer is allowed; it is 0 after an unpreloaded
   * show.
   */
  public long lastPreloadTime;
  /**
   * Set by any preloadIfNeeded call and never cleared here, so an unpreloaded show of a manager
   * that had been asked to preload triggers a new preload on dismissal.
   */
  public boolean preloadRequested;

  /**
   * Static, so failures for one AdId delay every manager using that id.
   */
  public static final BackoffTracker<AdId> preloadBackoff = new BackoffTracker<AdId>();
  public static final BackoffTracker<AdId> loadBackoff = new BackoffTracker<AdId>();

  public InterstitialManager(
      InterstitialOptions config, AdRequest adRequestListener, InterstitialListener listener,
      boolean mediationEnabled) {
    this.defaultConfig = this.config = config;
    this.adRequestListener = adRequestListener;
    this.onDismissRunnable = null;
    this.listener = listener;
    this.mediationEnabled = mediationEnabled;
  }

  /**
   * Shows an interstitial, preloading it first if nothing was preloaded yet.
   *
   * @return Whether the interstitial is being shown
   */
  public final synchronized boolean show(
      Context context, AdRequest adRequest, double popupChance, ScreenReason rewardListener) {
    // Resolves the activity from the context; a different activity than the previous call only
    // logs a warning and then replaces it.
    Activity activity = ThreadUtils.getActivity(context);
    Log2.checkWarn("InterstitialBuilder used with multiple activities",
        this.activity == null || this.activity == activity);

    this.activity = activity;
    if (tryShow(adRequest, popupChance, rewardListener)) {
      return true;
    }
    // The ad is not shown, make sure there is still an dismissed callback
    if (onDismissRunnable != null) {
      ThreadUtils.postToMain(onDismissRunnable);
    }
    return false;
  }

  /**
   * Refuses in this order: a load in progress or scheduled, an interstitial already showing, then
   * an active backoff.
   */
  public final boolean tryShow(AdRequest adRequest, double popupChance, ScreenReason rewardListener) {
    if (state == PreloadState.PRELOADING || state == PreloadState.PRELOAD_SCHEDULED) {
      Log.println(4, "AppBrain", "Interstitial is still preloading.");
      return false;
    }
    if (isShowing()) {
      Log.println(4, "AppBrain", "Interstitial is already showing.");
      return false;
    }
    AdId adId = config.adId;
    long preloadDelay = preloadBackoff.getRemainingDelay(adId);
    AdId adId1 = config.adId;
    long loadDelay = loadBackoff.getRemainingDelay(adId1);
    // The longer backoff wins. A 2000 ms preload delay and a 5000 ms load delay give 5000, logged
    // as "5.0 sec".
    long delay = Math.max(preloadDelay, loadDelay);
    if (delay > 0) {
      Log.println(4, "AppBrain", "Interstitial will be ready again in " + delay / 1000.0 + " sec.");
      return false;
    }

    // Without a preload, it preloads synchronously with the default config and tags it
    // "not_preloaded". lastPreloadTime is zeroed first, so a stored intload time of 0 marks such a
    // show.
    boolean preloaded = state == PreloadState.PRELOADED;
    if (!preloaded) {
      Log.println(4, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
      config = defaultConfig;
      lastPreloadTime = 0;
      if (!preload("not_preloaded")) {
        return false;
      }
    }
    Log2.checkWarn("Wrapped listener should always be initialized", wrappedListener != null);
    boolean allowed;
    // Mediated ads are shown without consulting the offer limiter.
    if (mediatedAd == null) {
      OfferLimiter limiter = OfferLimiter.Holder.INSTANCE;
      long preloadTime = lastPreloadTime;
      boolean offerAllowed;
      // Checking the limit and writing both timestamps under the limiter's lock keeps them
      // consistent with other users of that limiter.
      synchronized (limiter) {
        offerAllowed = OfferLimiter.allow("last_offer_time", adRequest);
        if (offerAllowed) {
          // Store the preload and offer times together.
          PrefStore prefs = AppSettings.get();
          PrefsEditor editor = new PrefsEditor(prefs);
          editor.putLong("last_intload_time", preloadTime);
          editor.putLong("last_offer_time", System.currentTimeMillis());
          SdkPrefs.applyOrCommit(editor);
        }
      }
      allowed = offerAllowed;
    } else {
      allowed = true;
    }
    if (allowed) {
      // SHOWING_WITHOUT_PRELOAD lets onInterstitialDismissed know it may need to preload again.
      setState(preloaded ? PreloadState.SHOWING : PreloadState.SHOWING_WITHOUT_PRELOAD);
      // The runnable captures the current config, listener and mediated ad, so a later preload
      // does not change what this show presents.
      ThreadUtils.postToMain(new ShowInterstitialRunnable(
          activity, adRequest != null, config, wrappedListener, mediatedAd, popupChance,
          rewardListener));
    }
    return allowed;
  }

  /**
   * Three states count as showing; SHOWING_WITH_PENDING_PRELOAD also means a preload waits for the
   * close.
   */
  public final boolean isShowing() {
    return state == PreloadState.SHOWING
        || state == PreloadState.SHOWING_WITHOUT_PRELOAD
        || state == PreloadState.SHOWING_WITH_PENDING_PRELOAD;
  }

  /**
   * Each call makes any earlier listener stale. It also cancels and drops an in-flight mediated
   * ad, so a caller must assign mediatedAd after calling this.
   */
  public final void createWrappedListener() {
    wrappedListener = new InterstitialListener() {
      @Override
      public final void onLoad() {
        // Forwards only for the current listener while something is showing.
        boolean callListener;
        synchronized (InterstitialManager.this) {
          callListener = this == wrappedListener;
          if (callListener) {
            boolean showing = isShowing();
            Log2.checkWarn("Unexpected state in onInterstitialClick: " + state, showing);
            callListener = showing;
          }
        }
        if (callListener && listener != null) {
          listener.onLoad();
        }
      }

      @Override
      public final void onClose(boolean allOffersAccepted) {
        // Forwards the close, and posts the dismiss runnable, only if onInterstitialDismissed
        // accepted this listener.
        if (onInterstitialDismissed(this)) {
          if (listener != null) {
            listener.onClose(allOffersAccepted);
          }
          if (onDismissRunnable != null) {
            ThreadUtils.postToMain(onDismissRunnable);
          }
        }
      }

      // Same rule as onLoad: the current listener, while showing.
      @Override public final void onClick() {
        boolean callListener;
        synchronized (InterstitialManager.this) {
          callListener = this == wrappedListener;
          if (callListener) {
            boolean showing = isShowing();
            Log2.checkWarn("Unexpected state in onInterstitialPresented: " + state, showing);
            callListener = showing;
          }
        }
        if (callListener && listener != null) {
          listener.onClick();
        }
      }

      // Handles a finished mediated load. Only in PRELOADING does it reset the load backoff, move
      // to PRELOADED and notify the outer listener.
      @Override
      public final void onDismissed() {
        boolean callListener;
        synchronized (InterstitialManager.this) {
          callListener = this == wrappedListener;
          if (callListener) {
            if (state != PreloadState.PRELOADING) {
              Log2.logWarnMessage("Unexpected state in onInterstitialLoaded: " + state);
              callListener = false;
            } else {
              Log2.checkWarn(
                  "wrappedListener.onAdLoaded() should only be called when mediating",
                  mediatedAd != null);
              // Successful load resets the backoff.
              loadBackoff.reset(config.adId);
              setState(PreloadState.PRELOADED);
            }
          }
        }
        if (callListener && listener != null) {
          listener.onDismissed();
        }
      }

      // While showing, an error is treated as a dismissal. While PRELOADING, it records a load
      // failure and returns to CLOSED, so the next preload waits out the backoff.
      @Override public final void onError(InterstitialListener.AdError error) {
        boolean callListener;
        synchronized (InterstitialManager.this) {
          callListener = this == wrappedListener;
          if (callListener) {
            if (isShowing()) {
              Log.println(5, "AppBrain", "Interstitial loading error while showing");
              callListener = onInterstitialDismissed(this);
            } else if (state != PreloadState.PRELOADING) {
              Log2.logWarnMessage("Unexpected state in onInterstitialFailedToLoad: " + state);
              callListener = false;
            } else {
              Log2.checkWarn(
                  "wrappedListener.onAdFailedToLoad() should only be called when mediating",
                  mediatedAd != null);
              loadBackoff.recordFailure(config.adId);
              setState(PreloadState.CLOSED);
            }
          }
        }
        if (callListener && listener != null) {
          listener.onError(error);
        }
      }
    };

    if (mediatedAd != null) {
      mediatedAd.cancel();
      mediatedAd = null;
    }
  }

  /**
   * Returns true only for the current listener while showing. It closes, then preloads if a
   * preload was postponed or had been requested before an unpreloaded show.
   */
  public final synchronized boolean onInterstitialDismissed(InterstitialListener sender) {
    if (sender != wrappedListener) {
      return false;
    }
    if (!isShowing()) {
      Log2.logWarnMessage("Unexpected state in onInterstitialDismissed: " + state);
      return false;
    }
    PreloadState oldState = state;
    setState(PreloadState.CLOSED);
    if (oldState == PreloadState.SHOWING_WITH_PENDING_PRELOAD) {
      preloadIfNeeded();
    } else if (oldState == PreloadState.SHOWING_WITHOUT_PRELOAD && preloadRequested) {
      // A preload was requested before, but the show happened unpreloaded. Preload again.
      Log.println(5, "AppBrain",
          "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      preloadIfNeeded();
    }
    return true;
  }

  /**
   * Removing the scheduled preload on every transition ensures that preloadRunnable can only act
   * on a state it set itself.
   */
  public final void setState(PreloadState toState) {
    handler.removeCallbacks(preloadRunnable);
    state = toState;
  }

  /**
   * Preload the next interstitial, unless something is already preloaded or being preloaded.
   * While showing, the preload is postponed until the interstitial is closed; during a backoff
   * period it is scheduled for later.
   */
  public final void preloadIfNeeded() {
    // Recorded before any early return, so even an ignored request counts as requested.
    preloadRequested = true;
    if (state == PreloadState.PRELOADING || state == PreloadState.PRELOADED
        || state == PreloadState.PRELOAD_SCHEDULED
        || state == PreloadState.SHOWING_WITH_PENDING_PRELOAD) {
      Log.println(5, "AppBrain", "Interstitial already preloaded, ignoring preload");
      return;
    }
    // A preload during a show is deferred; onInterstitialDismissed runs it when the ad closes.
    if (state == PreloadState.SHOWING || state == PreloadState.SHOWING_WITHOUT_PRELOAD) {
      Log.println(4, "AppBrain",
          "Interstitial is showing, preload is scheduled for when interstitial is closed.");
      setState(PreloadState.SHOWING_WITH_PENDING_PRELOAD);
      return;
    }
    AdId adId1 = config.adId;
    long preloadDelay = preloadBackoff.getRemainingDelay(adId1);
    AdId adId = config.adId;
    long loadDelay = loadBackoff.getRemainingDelay(adId);
    long delay = Math.max(preloadDelay, loadDelay);
    // During a backoff, it schedules itself instead of loading.
    if (delay > 0) {
      Log.println(4, "AppBrain", "Scheduling preload in " + (delay / 1000.0) + " sec.");
      setState(PreloadState.PRELOAD_SCHEDULED);
      handler.postDelayed(preloadRunnable, delay);
      return;
    }

    lastPreloadTime = System.currentTimeMillis();
    // A null id from validateAdId turns the mediation path off.
    AdId adId2 = InterstitialOptions.validateAdId(config.adId);
    // If we are reloading after a non-preloaded show, use the default config in any case.
    config = defaultConfig;
    if (mediationEnabled) {
      AdIdFilter filter = AdIdFilter.INSTANCE;
      boolean enabled;
      // Refreshes the filter's id list from the last remote settings time before checking
      // membership.
      synchronized (filter) {
        if (adId2 == null) {
          enabled = false;
        } else {
          filter.updateAdIds(AppSettings.SettingsHolder.instance.lastRemoteSetTime);
          enabled = filter.adIds.contains(adId2);
        }
      }
      if (enabled) {
        // Order matters: createWrappedListener cancels any previous mediator, then the new
        // mediator gets the fresh listener. The state stays PRELOADING until the wrapped
        // onDismissed or onError runs.
        setState(PreloadState.PRELOADING);
        createWrappedListener();
        mediatedAd = new InterstitialMediator(activity, adId2,
            MediationRegistry.getInstance().buildRequestUrl(adId2, 1), wrappedListener);
        BackgroundTask.executeRunnable(new RegisterTask(mediatedAd));
        return;
      }
    }
    preload(null);
  }

  /**
   * Do the actual preload. Normally this method is only called by {@link #preloadIfNeeded()}.
   *
   * @param extraData A string that will be added to the extra data of the config to keep track of
   * how a certain ad was selected.
   * @return Whether the ad has started preloading (will be false if prevented by rate-limiting)
   */
  public final boolean preload(String extraData) {
    // When rate-limited, it closes, installs a fresh listener, records a preload failure for
    // backoff and posts NO_FILL to the listener.
    if (!OfferLimiter.allow("last_intload_time", adRequestListener)) {
      setState(PreloadState.CLOSED);
      createWrappedListener();
      preloadBackoff.recordFailure(config.adId);
      if (listener != null) {
        // Notify the listener asynchronously.
        ThreadUtils.postToMain(new PreloadFailRunnable(this));
      }
      return false;
    }
    // In this path the state becomes PRELOADED at once, with no asynchronous load.
    setState(PreloadState.PRELOADED);
    createWrappedListener();
    // Appended once, by substring check, e.g. extras "a=1" plus "not_preloaded" becomes
    // "a=1&not_preloaded".
    if (!TextUtils.isEmpty(extraData)
        && (config.customAnalytics == null || !config.customAnalytics.contains(extraData))) {
      if (!TextUtils.isEmpty(config.customAnalytics)) {
        extraData = config.customAnalytics + "&" + extraData;
      }
      config = new InterstitialOptions(config, extraData);
    }
    // Successful preload resets the backoff.
    preloadBackoff.reset(config.adId);
    // onDismissed is the listener's success signal for a preload here; it is posted, so the caller
    // returns before the callback runs.
    if (listener != null) {
      // Notify the listener asynchronously.
      ThreadUtils.postToMain(new Runnable() {
        @Override
        public final void run() {
          listener.onDismissed();
        }
      });
    }
    return true;
  }

  /**
   * SHOWING_WITH_PENDING_PRELOAD is reached only from SHOWING or SHOWING_WITHOUT_PRELOAD, and
   * PRELOAD_SCHEDULED only while a backoff is active.
   */
  public enum PreloadState {
    CLOSED, PRELOADING, PRELOADED, PRELOAD_SCHEDULED, SHOWING, SHOWING_WITHOUT_PRELOAD,
    SHOWING_WITH_PENDING_PRELOAD
  }

}
