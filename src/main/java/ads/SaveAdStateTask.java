/*
 * Runnable that applies an ad-enabled flag and an earliest-use time to InterstitialManager, but
 * only when either one differs from the current values. On a change, it writes both to default
 * shared preferences and mirrors the flag as 1 or 0 into AdSettings and into the SDK prefs under
 * "ads_time". It then schedules a delayed flush and saves AdSettings.
 */
package ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.ads2.InterstitialManager;
import app.core2.FlushTask;
import app.core2.PrefStore;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;
import com.zalnonex.match.MainActivityWithAds;
import settings.AdSettings;

public final class SaveAdStateTask implements Runnable {
    public final MainActivityWithAds activity;

    public final boolean adEnabled;

    public final long earliestUse;

    @Override
    public final void run() {
        MainActivityWithAds activity = this.activity;
        boolean enabled = adEnabled;
        long earliest = this.earliestUse;
        // The comparison reads the manager's static fields after init, so a repeated run with the
        // same values writes nothing.
        InterstitialManager.init(activity);
        if (InterstitialManager.enabled != enabled ||
            InterstitialManager.earliestUse != earliest) {
            InterstitialManager.enabled = enabled;
            InterstitialManager.earliestUse = earliest;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("ih_earliestuse", earliest);
            editor.putBoolean("ih_adenabled", enabled);
            // apply commits the editor asynchronously, so run does not wait for the disk write.
            editor.apply();
            AdSettings adSettings = AdSettings.instance;
            adSettings.getClass();
            adSettings.value = enabled ? 1L : 0L;
            PrefStore sdkPrefs = SdkPrefs.INSTANCE.getSdkPrefs();
            sdkPrefs.getClass();
            long value = adSettings.value;
            // The map write happens under the store's lock, and changeCount then records one more
            // pending change.
            synchronized (sdkPrefs) {
                sdkPrefs.longs.put("ads_time", value);
            }
            sdkPrefs.changeCount.incrementAndGet();
            // compareAndSet lets only one run schedule a FlushTask, 100 ms later. While
            // saveScheduled stays true, further runs schedule no extra flush.
            if (sdkPrefs.saveScheduled.compareAndSet(false, true)) {
                FlushTask flushTask = new FlushTask(sdkPrefs);
                ThreadUtils.postToMainDelayed(flushTask, 100L);
            }
            adSettings.save();
        }
    }

    public SaveAdStateTask(MainActivityWithAds activity, long earliestUse) {
        this.activity = activity;
        // The only constructor fixes adEnabled to true.
        this.adEnabled = true;
        this.earliestUse = earliestUse;
    }
}
