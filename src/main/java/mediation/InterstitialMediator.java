/*
 * Loads one interstitial by trying mediated network entries one after another. requestNext takes
 * the next entry from the response queue, builds the network adapter for it, adds a
 * MediatedInterstitial to the request list and starts loading it, with a timeout. When no entries
 * remain, it either waits for loads that have timed out, through a delayed NoFillRunnable, or
 * marks the tracker record, cancels and reports no fill to the listener. cancel runs on the main
 * thread, destroys every request and unregisters the lifecycle listener that the constructor
 * registered.
 */
package mediation;

import android.app.Activity;
import android.util.Log;

import app.config.AdId;
import app.config.InterstitialListener;
import app.core2.Log2;
import app.core2.ThreadUtils;
import app.message.EnumMappers;
import app.message.BoosterCatalog;
import app.ui.ActivityLifecycleRegistry;
import app.ui.AppSettings;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;


import mediation.MediatedInterstitial.InterstitialState;

/**
 * Mediates fetching of an interstitial ad. This is responsible for requesting ads from the
 * mediated networks in turn and collecting the results.
 */
public final class InterstitialMediator {

    public final Activity activity;
    /**
     * Supplies the next entry to try, and gives null once none remain.
     */
    public final ResponseQueue selector = new ResponseQueue();
    public final RequestQueue requests = new RequestQueue();
    /**
     * Chooses between the entry's primary and alternate ad unit ids; in the code shown it is only
     * ever set, to true, in the constructor.
     */
    public boolean isFirst;
    /**
     * Ensures that at most one delayed NoFillRunnable is posted for this mediator.
     */
    public boolean timeoutScheduled;

    /**
     * Set once by cancel; cancel and NoFillRunnable both check it, so a second cancel does
     * nothing.
     */
    public boolean destroyed;
    public final String adUnitId;
    public final AdId adapterFactory;
    public final InterstitialListener listener;
    public final LifecycleListener lifecycleListener;

    public InterstitialMediator(Activity activity, AdId adapterFactory, String adUnitId,
            InterstitialListener listener) {
        isFirst = true;
        this.activity = activity;
        this.adapterFactory = adapterFactory;
        this.adUnitId = adUnitId;
        this.listener = listener;
        lifecycleListener = new LifecycleListener(this);
        ActivityLifecycleRegistry.register(activity, lifecycleListener);
    }

    public final void cancel() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                destroyed = true;
                for (MediatedInterstitial request : requests.requests) {
                    request.destroy();
                }
                requests.requests.clear();
                // Clearing current matters because NoFillRunnable reports no fill only while
                // current is null.
                requests.current = null;
                ActivityLifecycleRegistry.unregister(lifecycleListener);
            }
        });
    }

    /**
     * Requests the next ad from the queue. This does the following:
     *
     * 1. Check that there's no ad shown, loading or loaded right now
     * 2. Instantiate an ad from the selector response
     * 3. Start it loading, with a timeout.
     */
    public final void requestNext() {
        // Only one load runs at a time: nothing new starts while an ad has been shown or any
        // request is still loading or holds a loaded ad.
        boolean busy = requests.shown;
        if (!busy) {
            for (MediatedInterstitial request : requests.requests) {
                InterstitialState state = request.state;
                if (state == InterstitialState.LOADING || state == InterstitialState.LOADED) {
                    busy = true;
                    break;
                }
            }
        }
        if (busy) {
            return;
        }
        final BoosterCatalog config = selector.next();

        if (config == null) {
            boolean shouldWait = false;
            for (MediatedInterstitial request : requests.requests) {
                // A request that passed its timeout may still finish loading, so no fill is held
                // back until the wait below has run out.
                if (request.state == InterstitialState.LOADING_TIMEOUT) {
                    shouldWait = true;
                    break;
                }
            }
            if (shouldWait) {
                if (!timeoutScheduled) {
                    timeoutScheduled = true;
                    // The wait comes from the "medinwati" setting and defaults to 10,000 ms.
                    long waitMillis = AppSettings.getLong("medinwati", 10000L);
                    ThreadUtils.postToMainDelayed(new NoFillRunnable(this), waitMillis);
                }
            } else {
                // Nothing to wait for, since everything is in the right state. We show
                // no fill.
                MediationTracker mediationTracker = MediationTracker.getInstance();
                synchronized (mediationTracker) {
                    MediationTracker.Record session = mediationTracker.findRecord(adUnitId);
                    if (session != null) {
                        session.state = 4;
                        mediationTracker.updateRecord(session);
                    }
                }
                // cancel only posts its work to the main thread, so the listener may get the error
                // before the requests are destroyed.
                cancel();

                listener.onError(InterstitialListener.AdError.NO_FILL);
            }
            return;
        }

        MediationUtil.InterstitialAdapterWrapper adapterWrapper = null;
        // An adapter is built only when bit 1 of the flags is set; otherwise the entry is treated
        // as having no adapter.
        if ((config.flags & 1) == 1) {
            int networkType = config.getNetworkType();
            AppBrainInterstitialAdapter adapter;
            String className;
            // Adapters of other networks are loaded by class name
            switch (com.google.android.gms.internal.ads.a_2.b(networkType)) {
                case 1:
                    adapter = new AppBrainAppBrainInterstitialAdapter();
                    break;
                case 2:
                    className = "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter";
                    adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(className);
                    break;
                case 3:
                    className = "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter";
                    adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(className);
                    break;
                case 4:
                    className = "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter";
                    adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(className);
                    break;
                case 5:
                    className = "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter";
                    adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(className);
                    break;
                case 6:
                    className = "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter";
                    adapter = (AppBrainInterstitialAdapter) MediationUtil.createInstance(className);
                    break;
                default:
                    adapter = null;
                    break;
            }
            if (adapter != null) {
                adapterWrapper = new MediationUtil.InterstitialAdapterWrapper(adapter, networkType);
            }
        }
        // A missing adapter is reported against this entry's token, and requestNext is called
        // again to move straight on to the next entry.
        if (adapterWrapper == null) {
            MediationTracker mediationTracker = MediationTracker.getInstance();
            mediationTracker.reportFailure(adUnitId, config.token,
                    InterstitialError.ADAPTER_NOT_FOUND);
            requestNext();
            return;
        }

        MediatedInterstitial request = new MediatedInterstitial(activity, adapterWrapper,
                config, new RequestCallback(this, config));
        if (requests.shown) {
            Log2.logWarnMessage("Interstitial already shown");
        } else {
            requests.requests.add(request);
        }
        boolean isFirstLocal = isFirst;

        boolean loadSuccess = false;
        // A null state marks a request that has never been started.
        if (request.state == null) {
            request.state = InterstitialState.LOADING;
            Log.d("AppBrain",
                    "Requesting mediated interstitial from " + EnumMappers.getNetworkNameSafe(
                            config.getNetworkType()));
            // The alternate id is used only when isFirst is false and bit 8 of the flags is set;
            // for example, flags 9 with isFirst false picks altAdUnitId, while flags 1 always
            // picks adUnitId.
            String url = isFirstLocal
                    || ((config.flags & 8) != 8)
                    ? config.adUnitId : config.altAdUnitId;
            // Any Throwable from the adapter counts as a failed load. The timeout task is posted,
            // after loadTimeoutMillis, only when the request call returned normally.
            try {
                adapterWrapper.adapter.requestInterstitialAd(activity, url, request);
                loadSuccess = true;
            } catch (Throwable e) {
                Log.i("AppBrain", "Error requesting interstitial: "
                        + EnumMappers.getNetworkNameSafe(adapterWrapper.type) + ", " + e);
            }
            if (loadSuccess) {
                ThreadUtils.postToMainDelayed(new InterstitialTimeoutTask(request),
                        request.loadTimeoutMillis);
            } else {
                request.onFailedToLoad(InterstitialError.ERROR);
            }
        }
    }
}
