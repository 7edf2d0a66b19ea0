/*
 * Object exposed to an offer-wall page's JavaScript that records what the page showed and forwards
 * its clicks and close requests. The page first calls setImpressionParams, which decodes the offer
 * data on the main thread, checks which packages are installed and publishes a ShowableOffers
 * under the ShowableOffers.class monitor. getShowableOffers waits up to 2.3 s for that result,
 * copies offer names into the impression builder, returns a JSON list or "false" and moves state
 * from 1 to 2. sendImpression then moves state to 3 under a lock, refuses later calls and hands
 * the proto to an ImpressionTask.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.appbrain.KeepClass;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

import app.config.AdId;
import app.proto.AdCard;
import app.proto.EventRecord;
import r9.ImpressionProto;
import app.core2.AppContext;
import app.core2.BackgroundTask;
import app.core2.Log2;
import app.core2.ThreadUtils;

public final class OfferWallBridge implements KeepClass {
    public final Activity activity;
    public final AdId adIdInfo;
    public final OfferWallCallback callback;
    /**
     * When true, the impression is sent on a click, together with the time since getShowableOffers
     * returned. When false, it is sent right after getShowableOffers and no time is recorded.
     */
    public final boolean trackingEnabled;
    /**
     * Elapsed-realtime stamp used for the report_sel_new counter.
     */
    public final long createdAt;
    /**
     * Set when getShowableOffers returns. It stays zero until then, and sendImpression reports
     * that as an elapsed time of -1.
     */
    public long requestedAt;
    /**
     * Null until setImpressionParams publishes a result under the ShowableOffers.class monitor,
     * which getShowableOffers waits on.
     */
    public ShowableOffers offers = null;
    /**
     * Accumulates the impression: the status from setImpressionParams, offer names and installed
     * count from getShowableOffers, the visible index, the closed flag and the elapsed time. Each
     * writer sets the matching bitField bit alongside its value.
     */
    public final ImpressionProto.Builder impression = ImpressionProto.newBuilder();
    // 1 = starting, 2 = offers returned, 3 = impression sent, 4 = tracking disabled
    public volatile int state = 1;

    public OfferWallBridge(Activity activity, boolean trackingEnabled, OfferWallCallback callback, AdId adIdInfo) {
        this.activity = activity;
        this.callback = callback;
        this.trackingEnabled = trackingEnabled;
        this.adIdInfo = adIdInfo;
        this.createdAt = SystemClock.elapsedRealtime();
    }

    /**
     * True only when tracking is not disabled (state is not 4) and a status was recorded (bit 2,
     * set by setImpressionParams). That status must also be neither "error", which is written on a
     * decode failure, nor "nosend".
     */
    public final boolean hasValidImpression() {
        return this.state != 4 && (((ImpressionProto) this.impression.b).bitField & 2) == 2 && !"error".equals(((ImpressionProto) this.impression.b).status) && !"nosend".equals(((ImpressionProto) this.impression.b).status);
    }

    public final void sendImpression() {
        // State 1 means getShowableOffers has not returned yet, so nothing is sent. This unlocked
        // check only spares taking the lock.
        if (state == 1) return;
        // The lock makes checking for state 3 and moving to 3 a single step, so a click and the
        // background send for the same bridge cannot both send.
        synchronized (this) {
            if (!hasValidImpression()) return;


            if (state == 3) {
                LogManager.LogEvent wrongState = new LogManager.LogEvent(13, "imp_wrongstate");
                wrongState.setMessage("sendImpression where state was " + com.google.android.gms.internal.ads.a_2.g(state) + " suggest param present: " + ((((ImpressionProto) impression.b).bitField & 2) == 2));
                wrongState.submit();
                return;
            } else {
                this.state = 3;
            }
        }
        long j;
        // Example: requestedAt 10,000 and now 12,500 give elapsedMs 2,500, which is also logged as
        // the imp_send counter. A requestedAt of 0 gives -1.
        if (trackingEnabled) {
            if (requestedAt > 0) {
                j = SystemClock.elapsedRealtime() - requestedAt;
            } else {
                j = -1L;
            }

            impression.m();
            ImpressionProto impressionProto = (ImpressionProto) impression.b;
            impressionProto.bitField |= 4;
            impressionProto.elapsedMs = j;
            LogManager.LogEvent sendEvent = new LogManager.LogEvent(13, "imp_send");
            sendEvent.putCounter(1, (int) j);
            sendEvent.submit();
        } else {
            new LogManager.LogEvent(13, "imp_send_notime").submit();
        }


        // The ImpressionTask sends the proto in the background and applies any config returned
        // with the reply.
        new ImpressionTask(impression.k()).execute(new Void[0x0]);
    }

    /**
     * Logs the click, then on the main thread checks the impression. Only when it is valid does
     * this send the impression, record the install click and bump the ow_click count. onContinue
     * and the click URL redirect always run, with the valid flag passed in ClickInfo.
     */
    @JavascriptInterface
    public final void appClicked(String appName, String packageName, String id, String url, int i) {
        LogManager.LogEvent clickEvent = new LogManager.LogEvent(13, "click");
        clickEvent.setMessage(packageName + " " + appName);
        clickEvent.submit();

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                boolean hasValidImpression = OfferWallBridge.this.hasValidImpression();
                LogManager.LogEvent trackEvent = new LogManager.LogEvent(13, hasValidImpression ? "click_track" : "click_notrack");
                trackEvent.setMessage(appName + " " + packageName);
                trackEvent.submit();

                if (hasValidImpression) {
                    OfferWallBridge.this.sendImpression();
                    InstallTracker.Holder.INSTANCE.handleInstallClick(packageName, id, url);
                    AppSettings.SettingsHolder.instance.getClass();
                    AppSettings.incrementCount("ow_click");
                }


                callback.onContinue();
                PlayStoreRedirect.ClickInfo clickInfo = new PlayStoreRedirect.ClickInfo(hasValidImpression, packageName, id, url, i);
                PlayStoreRedirect.openClickUrl(OfferWallBridge.this.activity, appName, clickInfo);
            }
        });
    }

    /**
     * Marks the impression closed (bit 0x10) on the main thread before calling onClose. It does
     * not send the impression.
     */
    @JavascriptInterface
    public final void close() {
        new LogManager.LogEvent(13, "js_close").submit();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                OfferWallBridge.this.impression.m();
                ImpressionProto impressionProto = (ImpressionProto) OfferWallBridge.this.impression.b;
                impressionProto.bitField |= 0x10;
                impressionProto.closed = true;
                callback.onClose();
            }
        });
    }

    @JavascriptInterface
    public final void debugLog(String message) {
        LogManager.LogEvent messageEvent = new LogManager.LogEvent(13, "js_msg");
        messageEvent.setMessage(message);
        messageEvent.submit();
    }

    @JavascriptInterface
    public final String getAdIdString() {
        AdId adId = adIdInfo;
        // Returns an empty string when no AdId was supplied.
        return adId == null ? "" : String.valueOf(adId.id);
    }

    @JavascriptInterface
    public final int getSdkVersion() {
        return 0xc9;
    }

    /**
     * Answers only once: any call made after the state has left 1 logs report_wrongstate and
     * returns "false".
     */
    @JavascriptInterface
    public final String getShowableOffers() {
        if (state != 1) {
            LogManager.LogEvent wrongState = new LogManager.LogEvent(13, "report_wrongstate");
            wrongState.setMessage("getShowableOffers where state was " + com.google.android.gms.internal.ads.a_2.g(state) + " instead of starting");
            wrongState.submit();
            return "false";
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Wait up to 2.3 seconds for setImpressionParams to finish checking the offers
        synchronized (ShowableOffers.class) {
            while (this.offers == null) {
                // The remaining wait is measured against the fixed start time, so a start of 1,000
                // and a current time of 2,000 leave 1,300 ms. wait releases the monitor so
                // setImpressionParams can publish. The loop waits again after an interrupt or
                // early wakeup, until offers appear or time runs out.
                long j = 2300 + elapsedRealtime - SystemClock.elapsedRealtime();
                if (j <= 0) {
                    break;
                }
                try {
                    ShowableOffers.class.wait(j);
                } catch (InterruptedException ignored) {
                }
            }
        }

        // Still null here if the wait timed out, and that case is handled the same way as an
        // unshowable result.
        ShowableOffers showableOffers = offers;
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        LogManager.LogEvent waitEvent = new LogManager.LogEvent(13, "showable wait, available: " + (showableOffers != null));
        waitEvent.putCounter(1, (int) (elapsedRealtime2 - elapsedRealtime));
        waitEvent.submit();

        int elapsedRealtime3 = (int) (SystemClock.elapsedRealtime() - createdAt);
        LogManager.LogEvent selectionEvent = new LogManager.LogEvent(13, "report_sel_new");
        selectionEvent.putCounter(1, elapsedRealtime3);
        selectionEvent.submit();
        AppSettings.SettingsHolder.instance.getClass();
        AppSettings.incrementCount("ow_imp");
        String showable;
        // On a timeout or a decode failure, "ALL" is recorded as the offer name and the page gets
        // "false".
        if (showableOffers == null || !showableOffers.showable) {
            new LogManager.LogEvent(13, "returning_all").submit();

            ImpressionProto.Builder builder = this.impression;
            builder.m();
            ImpressionProto impressionProto = (ImpressionProto) builder.b;
            u7.n_2.f_2<String> list = impressionProto.offerNames;

            if (!((u7.c_2) list).a) {
                impressionProto.offerNames = u7.l_2.q(list);
            }
            impressionProto.offerNames.add("ALL");
            showable = "false";
        } else {
            // Otherwise the not-installed packages go into offerNames and the installed count is
            // stored with bit 0x20. The page gets a JSON array of the not-installed offer names,
            // such as ["Name A","Name C"].
            ArrayList arrayList = showableOffers.notInstalled;
            this.impression.m();
            ImpressionProto impressionProto2 = (ImpressionProto) this.impression.b;
            u7.n_2.f_2<String> list2 = impressionProto2.offerNames;

            if (!((u7.c_2) list2).a) {
                impressionProto2.offerNames = u7.l_2.q(list2);
            }
            u7.a_2.i(arrayList, impressionProto2.offerNames);
            ImpressionProto.Builder builder2 = this.impression;
            int i2 = showableOffers.installedCount;
            builder2.m();
            ImpressionProto impressionProto3 = (ImpressionProto) builder2.b;
            impressionProto3.bitField |= 0x20;
            impressionProto3.installedCount = i2;
            JSONArray jSONArray = new JSONArray();
            Iterator it = showableOffers.notInstalledNames.iterator();
            while (it.hasNext()) {
                jSONArray.put((String) it.next());
            }
            showable = jSONArray.toString();
        }
        // Setting state 2 only after the impression is filled is what lets sendImpression proceed.
        this.requestedAt = SystemClock.elapsedRealtime();
        this.state = 2;
        // Without tracking, the impression is sent now on a background runnable instead of waiting
        // for a click.
        if (!trackingEnabled && hasValidImpression()) {
            BackgroundTask.executeRunnable(new Runnable() {
                @Override
                public final void run() {
                    OfferWallBridge.this.sendImpression();
                }
            });
        }
        return showable;
    }

    @JavascriptInterface
    public final boolean openInBrowser(String str) {
        return !PlayStoreRedirect.startViewIntent(this.activity, Uri.parse(str));
    }

    @JavascriptInterface
    public final void setImpressionParams(String str) {
        // Captured on the calling thread, so the "imp data check" counter includes the time spent
        // waiting for the main thread.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                AdCard adCard;
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                // The parameters arrive as a base64 encoded, gzipped proto
                try {
                    // Malformed base64 raises IllegalArgumentException, and bad gzip or proto data
                    // raises IOException. Both leave adCard null.
                    try (GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(str, 0)))) {
                        adCard = (AdCard) u7.l_2.s(AdCard.DEFAULT_INSTANCE, gZIPInputStream);
                    }
                } catch (IOException | IllegalArgumentException exception) {
                    Log2.logWarnMessage("Error decoding imp data " + exception.getMessage());
                    adCard = null;
                } finally {
                    // The parse time is logged whether or not decoding succeeded.
                    LogManager.LogEvent parseEvent = new LogManager.LogEvent(13, "imp proto parse");
                    parseEvent.putCounter(1, (int) (SystemClock.elapsedRealtime() - elapsedRealtime2));
                    parseEvent.submit();
                }

                ShowableOffers showableOffers = new ShowableOffers();

                // A decode failure stores status "error", which makes hasValidImpression false,
                // and marks the offers unshowable.
                if (adCard == null) {
                    ImpressionProto.Builder builder = impression;
                    builder.m();
                    ImpressionProto impressionProto = (ImpressionProto) builder.b;
                    impressionProto.bitField |= 0x2;
                    impressionProto.status = "error";
                    showableOffers.showable = false;
                } else {
                    ImpressionProto.Builder builder2 = impression;
                    String str3 = adCard.id;
                    builder2.m();
                    ImpressionProto impressionProto2 = (ImpressionProto) builder2.b;
                    // A null id throws NullPointerException here, before any status is written.
                    str3.getClass();
                    impressionProto2.bitField |= 0x2;
                    impressionProto2.status = str3;
                    int i = 0x0;
                    // packages and offerNames are read at the same index, so offerNames must be at
                    // least as long as packages. Example: packages a, b and c with only b
                    // installed give installedCount 1, notInstalled a and c, and the names at
                    // indexes 0 and 2.
                    while (i < adCard.packages.size()) {
                        String str4 = (String) adCard.packages.get(i);
                        PackageInfo packageInfo;
                        try {
                            packageInfo = app.core2.MarketLauncher.packageManager().getPackageInfo(str4, 0);
                        } catch (PackageManager.NameNotFoundException exception) {
                            packageInfo = null;
                        } catch (Throwable throwable) {
                            // Any other failure from the package manager is logged as a type 4
                            // event when the app context exists, and the package then counts as
                            // not installed.
                            if (AppContext.appContext != null) {
                                EventLogger reporter = EventLogger.getInstance();
                                EventRecord.Builder eventBuilder = EventLogger.newEvent(4);
                                String message = String.valueOf(throwable.getMessage());
                                eventBuilder.m();
                                EventRecord errorEvent = (EventRecord) eventBuilder.b;
                                message.getClass();
                                errorEvent.bitField0 |= 0x10;
                                errorEvent.message = message;
                                reporter.logEvent(eventBuilder);
                            }
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            showableOffers.installedCount++;
                        } else {
                            showableOffers.notInstalled.add(str4);
                            showableOffers.notInstalledNames.add((String) adCard.offerNames.get(i));
                        }
                        i++;
                    }
                }
                LogManager.LogEvent checkEvent = new LogManager.LogEvent(13, "imp data check");
                checkEvent.putCounter(1, (int) (SystemClock.elapsedRealtime() - elapsedRealtime));
                checkEvent.submit();
                // Publishing and calling notifyAll under the same monitor wakes a
                // getShowableOffers call that is blocked in its wait.
                synchronized (ShowableOffers.class) {
                    OfferWallBridge.this.offers = showableOffers;
                    ShowableOffers.class.notifyAll();
                }
            }
        });
    }

    @JavascriptInterface
    public final void setVisibleAppIndex(final int i) {
        // An unset bit 8 means no index is stored yet, so the first value is always kept. Calls
        // with 3, then 1, then 5 leave 5.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Only keep the highest index seen
                if ((((ImpressionProto) impression.b).bitField & 8) != 8 || i > ((ImpressionProto) impression.b).visibleIndex) {
                    impression.m();
                    ImpressionProto impressionProto = (ImpressionProto) impression.b;
                    impressionProto.bitField |= 0x8;
                    impressionProto.visibleIndex = i;
                }
            }
        });
    }

    /**
     * While state is 4, hasValidImpression is false and getShowableOffers returns "false".
     */
    public final void setNoTracking() {
        this.state = 4;
    }

    @JavascriptInterface
    public final void showOfferWall() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                callback.onOfferWallRequested();
            }
        });
    }

    @JavascriptInterface
    public final void startDebugLog() {
        LogManager.logAsync("Started from javascript");
    }

    /**
     * Result of the package check. notInstalled and notInstalledNames are parallel lists filled in
     * the same order, and showable stays true unless decoding failed.
     */
    public static final class ShowableOffers {
        public final ArrayList notInstalled;
        public final ArrayList notInstalledNames;
        public int installedCount;
        public boolean showable;

        public ShowableOffers() {
            this.notInstalled = new ArrayList<>();
            this.notInstalledNames = new ArrayList<>();
            this.showable = true;
        }
    }

    /**
     * onContinue runs on every click before the redirect, onClose after the page's close call, and
     * onOfferWallRequested from showOfferWall. Each is called inside a runOnMainThread runnable.
     */
    public interface OfferWallCallback {
        void onContinue();

        void onClose();

        void onOfferWallRequested();

    }
}
