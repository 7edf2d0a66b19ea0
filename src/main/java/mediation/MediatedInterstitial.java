/*
 * Wraps one network's interstitial adapter for an InterstitialMediator and turns the adapter's
 * callbacks into state changes, tracker records and listener calls. The states run from LOADING,
 * or LOADING_TIMEOUT, through LOADED, OPENING and OPENED to DESTROYED. Most callbacks first check,
 * through checkState on the main thread, that the current state allows the event; otherwise they
 * only log it. A load makes the first loaded interstitial in the mediator's RequestQueue current
 * and destroys the ones after it. A load failure advances the mediator. Closing or a failed open
 * destroys this interstitial and cancels the mediator.
 */
package mediation;

import android.app.Activity;
import android.util.Log;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.EnumSet;

import app.core2.Log2;
import app.core2.ThreadUtils;
import app.message.BoosterCatalog;
import app.message.EnumMappers;
import app.ui.AppSettings;

public final class MediatedInterstitial implements AppBrainInterstitialAdapter.a_2 {
  public interface InterstitialCallback {
  }

  public enum InterstitialState {
    LOADING,
    LOADING_TIMEOUT,
    LOADED,
    OPENING,
    OPENED,
    DESTROYED
  }

  /**
   * Both timeouts are read from AppSettings, with defaults of 5000 ms to load and 3000 ms to open.
   */
  public final long loadTimeoutMillis;
  public final long openTimeoutMillis;

  public final InterstitialCallback loader;
  public final BoosterCatalog response;
  /**
   * Adapter wrapper whose adapter receives onDestroy in destroy.
   */
  public final MediationUtil.InterstitialAdapterWrapper listener;

  public InterstitialState state;

  /**
   * Safe to call repeatedly: only the first call destroys the adapter, and any error the adapter
   * throws is logged rather than passed on.
   */
  public final void destroy() {
    if (state != InterstitialState.DESTROYED) {
      Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from "
          .concat(EnumMappers.getNetworkNameSafe(response.getNetworkType())));
      state = InterstitialState.DESTROYED;
      MediationUtil.InterstitialAdapterWrapper wrapper = listener;
      try {
        wrapper.adapter.onDestroy();
      } catch (Throwable e) {
        Log.println(Log.INFO, "AppBrain", "Error destroying interstitial: "
            + EnumMappers.getNetworkNameSafe(wrapper.type) + ", " + e);
      }
    }
  }

  /**
   * Valid only while OPENING. It adds error.code as an event, sets the tracker record's state to
   * 4, and cancels the whole mediator instead of trying another network.
   */
  public final void onFailedToOpen(InterstitialError error) {
    if (!checkState("failed to open: " + error, EnumSet.of(InterstitialState.OPENING))) {
      return;
    }
    destroy();
    RequestCallback callback = (RequestCallback) loader;
    MediationTracker tracker = MediationTracker.getInstance();
    String adUnitId = callback.mediator.adUnitId;
    synchronized (tracker) {
      MediationTracker.Record record = tracker.findRecord(adUnitId);
      if (record != null) {
        record.addEvent(callback.response.token, error.code);
        record.state = 4;
        tracker.updateRecord(record);
      }
    }
    callback.mediator.cancel();
  }

  /**
   * Returns whether the current state is one of expectedStates. Both outcomes are logged, and
   * every caller returns early when the result is false.
   */
  public final boolean checkState(String description, EnumSet<InterstitialState> expectedStates) {
    Log2.checkDebug("Not on UI thread when expected to!", ThreadUtils.isOnMainThread());
    String allDesc = "Mediated interstitial from "
        + EnumMappers.getNetworkNameSafe(response.getNetworkType()) + " " + description;
    if (expectedStates.contains(state)) {
      Log.println(Log.DEBUG, "AppBrain", allDesc);
      return true;
    } else {
      Log.println(Log.DEBUG, "AppBrain", allDesc + ", but ignoring because of unexpected state: "
          + state);
      return false;
    }
  }

  // Loaded.
  @Override
  public final void onLoaded() {
    if (!checkState("loaded", EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT))) {
      return;
    }
    InterstitialState loadedState = state = InterstitialState.LOADED;
    RequestCallback callback = (RequestCallback) loader;
    InterstitialMediator mediator = callback.mediator;
    RequestQueue pool = mediator.requests;
    // Read before the selection below, so the listener's onDismissed at the end fires only if no
    // interstitial was current beforehand.
    boolean hadSelected = pool.current != null;
    // Once an interstitial has been shown, current is left as it is, but the tracker record is
    // still updated below.
    if (pool.shown) {
      Log2.logWarnMessage("Interstitial already shown");
    } else {
      // Keep the first loaded interstitial and destroy all after it.
      MediatedInterstitial selected = null;
      // Example: with requests A (LOADING), B (LOADED) and C (LOADED), B becomes current and C is
      // destroyed. A is kept because it comes before B.
      for (MediatedInterstitial candidate : pool.requests) {
        if (selected != null) {
          candidate.destroy();
          continue;
        }
        if (candidate.state == loadedState) {
          selected = candidate;
        }
      }
      pool.current = selected;
    }
    MediationTracker tracker = MediationTracker.getInstance();
    String adUnitId = mediator.adUnitId;
    synchronized (tracker) {
      MediationTracker.Record record = tracker.findRecord(adUnitId);
      if (record != null) {
        record.state = 2;
        record.addEvent(callback.response.token, 6);
        tracker.updateRecord(record);
      }
    }
    if (!hadSelected) {
      mediator.listener.onDismissed();
    }
  }

  // Failed to load.
  @Override
  public final void onFailedToLoad(InterstitialError error) {
    // A load failure reported while the ad is showing is treated as a failure to open.
    if (state == InterstitialState.OPENING) {
      onFailedToOpen(error);
    } else {
      if (!checkState("failed to load: " + error,
          EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT))) {
        return;
      }
      destroy();
      RequestCallback callback = (RequestCallback) loader;
      InterstitialMediator mediator = callback.mediator;
      if (error == InterstitialError.NO_FILL) {
        mediator.isFirst = false;
      }
      MediationTracker.getInstance().reportFailure(mediator.adUnitId, callback.response.token, error);
      mediator.requestNext();
    }
  }

  // Opened.
  @Override
  public final void onOpened() {
    if (!checkState("opened", EnumSet.of(InterstitialState.OPENING))) {
      return;
    }
    state = InterstitialState.OPENED;
    RequestCallback callback = (RequestCallback) loader;
    MediationTracker tracker = MediationTracker.getInstance();
    InterstitialMediator mediator = callback.mediator;
    String adUnitId = mediator.adUnitId;
    synchronized (tracker) {
      MediationTracker.Record record = tracker.findRecord(adUnitId);
      if (record != null) {
        record.addEvent(callback.response.token, 1);
        tracker.updateRecord(record);
      }
    }
    mediator.listener.onLoad();
  }

  // Clicked.
  @Override
  public final void onClicked() {
    if (state == InterstitialState.OPENING) {
      // A click means the interstitial has been opened.
      state = InterstitialState.OPENED;
    }
    if (!checkState("clicked", EnumSet.of(InterstitialState.OPENED))) {
      return;
    }
    RequestCallback callback = (RequestCallback) loader;
    // Kept so that onClosed can pass it to the listener's onClose.
    callback.clicked = true;
    MediationTracker tracker = MediationTracker.getInstance();
    InterstitialMediator mediator = callback.mediator;
    tracker.reportClick(mediator.adUnitId);
    mediator.listener.onClick();
  }

  // Closed.
  @Override
  public final void onClosed() {
    // A close is also accepted from OPENING, so a close that arrives without onOpened still ends
    // the show and reports clicked.
    if (!checkState("closed", EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED))) {
      return;
    }
    destroy();
    RequestCallback callback = (RequestCallback) loader;
    MediationTracker tracker = MediationTracker.getInstance();
    InterstitialMediator mediator = callback.mediator;
    tracker.reportClose(mediator.adUnitId);
    mediator.cancel();
    mediator.listener.onClose(callback.clicked);
  }

  public MediatedInterstitial(Activity activity, MediationUtil.InterstitialAdapterWrapper listener_0,
      BoosterCatalog response_0, RequestCallback loader_0) {
    this.listener = listener_0;
    this.response = response_0;
    this.loader = loader_0;
    this.loadTimeoutMillis = AppSettings.getLong("medinloti", 5000L);
    this.openTimeoutMillis = AppSettings.getLong("medinshoti", 3000L);
  }
}
