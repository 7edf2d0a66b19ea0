/*
 * Startup work chosen by taskType. Type 0 loads the stored "ads_time" value (default 1) into
 * SettingsHolder and calls update. Any other type reads the "anap" string from the host settings
 * and passes each key=value pair to ExperimentManager.onProperty. It then sends a first-open event
 * once, remembering that in memory and in the SDK prefs.
 */
package app.ui;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.config.AppHost;
import app.cache.SdkPing;
import kotlin.jvm.internal.Intrinsics;
import app.experiment.ExperimentManager;
import x9.Logger;
import app.core2.FlushTask;
import app.core2.PingStore;
import app.core2.PrefStore;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;

public final class StartupTask implements Runnable {
    /**
     * 0 selects the ads_time refresh, and every other value runs the experiment and first-open
     * path.
     */
    public final int taskType;

    public StartupTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                long paramTime = SdkPrefs.INSTANCE.getSdkPrefs().getLong("ads_time", 1L);
                SettingsHolder settingsHolder = SettingsHolder.instance;
                settingsHolder.adsTime = paramTime;
                settingsHolder.update();
                break;
            default:
                ExperimentManager experimentManager = ExperimentManager.INSTANCE;
                AppHost appInfo = AppSettings.SettingsHolder.instance.settingsCallback;
                // A null or empty value skips parsing, but not the first-open check below.
                String stringValue = appInfo.getStringValue("anap", null);
                Logger.Companion.log(Intrinsics.stringPlus("got values from server: ", stringValue));

                if (stringValue != null && stringValue.length() != 0) {
                    // Split the "key=value&key=value" string on '&'
                    String[] delimiters = {"&"};
                    String delimiter = delimiters[0];
                    List parts;
                    if (delimiter.length() != 0) {
                        j9.j_2.q(0);
                        int index = j9.j_2.l(0, stringValue, delimiter, false);
                        if (index != -1) {
                            ArrayList list = new ArrayList<>(10);
                            parts = list;
                            int start = 0;
                            // Each pass copies the text from start up to the delimiter at index,
                            // then moves start just past it. The text after the last delimiter is
                            // added after the loop, so "a=1&b=2" gives "a=1" and "b=2".
                            do {
                                list.add(stringValue.subSequence(start, index).toString());
                                start = delimiter.length() + index;
                                index = j9.j_2.l(start, stringValue, delimiter, false);
                            } while (index != -1);
                            list.add(stringValue.subSequence(start, stringValue.length()).toString());
                        } else {
                            parts = a3.d_2.f(stringValue.toString());
                        }
                    } else {
                        j9.b_2 ranges = j9.j_2.o(stringValue, delimiters, false, 0);
                        i9.f_2 rangeIterable = new i9.f_2(ranges);
                        ArrayList list = new ArrayList<>(j9.c_2.g(rangeIterable));
                        parts = list;
                        for (ranges.IntBounds range : (Iterable<ranges.IntBounds>) (Iterable) rangeIterable) {
                            list.add(j9.j_2.r(stringValue, range));
                        }
                    }
                    ArrayList nonBlankParts = new ArrayList<>();
                    for (Object part : parts) {
                        if (!j9.g_2.i((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    // Only the entries kept in nonBlankParts are parsed, and a part with no '=' (a
                    // negative separator) is skipped. Only the value is URI-decoded, so
                    // "mode=a%20b" gives key "mode" and value "a b".
                    for (String str : (ArrayList<String>) nonBlankParts) {
                        int separator = j9.j_2.n(str, '=');
                        if (separator >= 0) {
                            String substring = str.substring(0, separator);
                            String substring2 = str.substring(separator + 1);
                            String decode = Uri.decode(substring2);
                            experimentManager.onProperty(substring, decode);
                        }
                    }
                }


                Logger.Companion logger = Logger.Companion;
                logger.log("First open: " + ExperimentManager.firstOpenSent);
                // The static flag caches the answer. When it is false, a prefs value of 1 under
                // ext/fop_sent counts as already sent.
                if (!ExperimentManager.firstOpenSent) {
                    SdkPrefs prefs = SdkPrefs.INSTANCE;
                    ExperimentManager.firstOpenSent = prefs.getSdkPrefs().getInt(0, "ext/fop_sent") == 1;
                    logger.log("First open from flagstore: " + ExperimentManager.firstOpenSent + ", last update: " + appInfo.getTimeMillis());

                    if (!ExperimentManager.firstOpenSent) {
                        String eventName = "at_first_open";

                        // With a known host update time, a last ping older than 86,400 s marks the
                        // event as late. For example, now at 1,000,000 s and a last ping at
                        // 900,000 s falls before 913,600, so at_first_open_late is sent.
                        if (appInfo.getTimeMillis() > 0L) {
                            SdkPing.getInstance().getClass();
                            if (PingStore.getInstance().getLastPingSeconds() < System.currentTimeMillis() / 1000L - 86400) {
                                eventName = "at_first_open_late";
                            }
                        } else {
                            // Without an update time, a ping within the last day returns early
                            // with nothing marked, so the check runs again on the next start. An
                            // older ping sends at_first_open_nosdkping.
                            SdkPing.getInstance().getClass();
                            if (PingStore.getInstance().getLastPingSeconds() >= System.currentTimeMillis() / 1000L - 86400) {
                                return;
                            }
                            eventName = "at_first_open_nosdkping";
                        }


                        // The in-memory flag is set before the event is sent, so a second run in
                        // the same process skips sending.
                        ExperimentManager.firstOpenSent = true;
                        PrefStore store = prefs.getSdkPrefs();
                        // The value is written into the store's long map under its lock, and then
                        // changeCount is bumped. compareAndSet lets only the caller that flips
                        // saveScheduled post a FlushTask, 100 ms later.
                        synchronized (store) {
                            store.longs.put("ext/fop_sent", (long) 1);
                        }
                        store.changeCount.incrementAndGet();
                        if (store.saveScheduled.compareAndSet(false, true)) {
                            ThreadUtils.postToMainDelayed(new FlushTask(store), 100L);
                        }

                        ExperimentManager.INSTANCE.onEvent(null, eventName);
                    }
                }
                break;
        }

    }
}
