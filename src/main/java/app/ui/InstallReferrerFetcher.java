/*
 * Loads the app's install referrer once per process and hands it to registered listeners. The
 * constructor waits for SdkPrefs and reads any saved referrer and attempt count. If none is saved
 * and fewer than five attempts were made, it increments and saves the count, then connects to the
 * install referrer service. ReferrerConnectionListener then calls storeReferrer, which saves the
 * result to prefs and notifies listeners. getInstance keeps one instance, built on the application
 * context.
 */
package app.ui;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import app.core2.Callback;
import app.core2.Log2;
import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import referrer.ProgressMeter;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Gets the app referrer from the Play Store app. If the referrer isn't found the first time, we try
 * a few more times in case errors occur.
 */
public final class InstallReferrerFetcher {
  /**
   * Max number of attempts to fetch install referrer.
   */
  private static final int MAX_REFERRER_FETCH_ATTEMPTS = 5;
  public static InstallReferrerFetcher instance;
  /**
   * Counted down once the referrer is known or no further fetch will be made: right away when no
   * fetch starts, otherwise by the connection listener.
   */
  public final CountDownLatch referrerLatch = new CountDownLatch(1);
  public final ArrayList<Callback<String>> listeners = new ArrayList<Callback<String>>();
  /**
   * Written from the prefs-ready callback and from the referrer callback, so volatile makes each
   * write visible to other threads.
   */
  public volatile ReferrerInfo referrerInfo;
  /**
   * Stored under install_referrer_attempts, so the limit of five holds across app restarts.
   */
  public int attemptCount;

  public InstallReferrerFetcher(Context appContext) {
    final Context context = appContext;
    SdkPrefs.INSTANCE.runWhenReady(new Runnable() {
      @Override
      public void run() {
        SdkPrefs sdkPrefs = SdkPrefs.INSTANCE;
        PrefStore prefs = sdkPrefs.getSdkPrefs();
        // Stored timestamps are read back as ints, which matches how storeReferrer writes them.
        attemptCount = prefs.getInt(0, "install_referrer_attempts");
        String referrer = prefs.getString("install_referrer", null);
        if (referrer != null) {
          referrerInfo = new ReferrerInfo(referrer,
                                          prefs.getInt(0, "referrer_click_timestamp"),
                                          prefs.getInt(0, "install_begin_timestamp"));
        }
        // If we haven't got a referrer yet, try to get it now.
        if (referrerInfo == null && attemptCount < MAX_REFERRER_FETCH_ATTEMPTS) {
          // Try to get the install referrer
          attemptCount++;
          // The count is saved before connecting, so a failed or interrupted connection still uses
          // up one of the five attempts.
          PrefsEditor editor = new PrefsEditor(sdkPrefs.getSdkPrefs());
          editor.putInt("install_referrer_attempts", attemptCount);
          SdkPrefs.applyOrCommit(editor);
          try {
            long fetchStartTimeMillis = SystemClock.elapsedRealtime();
            if (context == null) {
              throw new IllegalArgumentException("Please provide a valid Context.");
            }
            ProgressMeter installReferrerClient = new ProgressMeter(context);
            installReferrerClient.startConnection(new ReferrerConnectionListener(
                InstallReferrerFetcher.this, context, installReferrerClient,
                fetchStartTimeMillis));
          } catch (Throwable e) {
            // A missing class means the referrer library is absent. That case is logged as event 1
            // plus an error; any other failure is logged only as debug output.
            if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
              EventLogger.getInstance().logEvent(EventLogger.newEvent(1));
              Log.e("AppBrain", "Couldn't find referrer API dependency. Please check "
                  + "https://bit.ly/2LjzK2N for the correct AppBrain SDK setup.");
            } else {
              Log2.logDebug("conn installref", e);
            }
          }
        } else {
          // We already got the referrer or we tried too many times.
          // Notify the listeners.
          referrerLatch.countDown();
          // Listeners are read under their own lock, which is the same lock storeReferrer uses.
          synchronized (listeners) {
            for (Callback<String> listener : listeners) {
              listener.accept(referrerInfo.referrer);
            }
          }
        }
      }
    });
  }

  public static synchronized InstallReferrerFetcher getInstance(Context context) {
    if (instance == null) {
      instance = new InstallReferrerFetcher(context.getApplicationContext());
    }
    return instance;
  }

  public static void storeReferrer(InstallReferrerFetcher fetcher, InstallReferrerClient client)
      throws RemoteException {
    ReferrerDetails response = client.getInstallReferrer();
    // A missing referrer is saved as an empty string. Later loads then find a non-null value,
    // treat the fetch as done and do not retry.
    String installReferrer = response.mOriginalBundle.getString("install_referrer");
    if (installReferrer == null) {
      installReferrer = "";
    }
    fetcher.referrerInfo = new ReferrerInfo(installReferrer,
        (int) response.mOriginalBundle.getLong("referrer_click_timestamp_seconds"),
        (int) response.mOriginalBundle.getLong("install_begin_timestamp_seconds"));
    SdkPrefs sdkPrefs = SdkPrefs.INSTANCE;
    PrefsEditor editor = new PrefsEditor(sdkPrefs.getSdkPrefs());
    editor.putString("install_referrer", installReferrer);
    editor.putInt("install_begin_timestamp", fetcher.referrerInfo.installBeginTimestamp);
    editor.putInt("referrer_click_timestamp", fetcher.referrerInfo.clickTimestamp);
    SdkPrefs.applyOrCommit(editor);

    // The referrer is also written under "ref", but only when AppSettings has none, so an existing
    // value is kept.
    if (AppSettings.getReferrer() == null) {
      editor = new PrefsEditor(sdkPrefs.getSdkPrefs());
      editor.putString("ref", installReferrer);
      SdkPrefs.applyOrCommit(editor);
    }
    synchronized (fetcher.listeners) {
      for (Callback<String> listener : fetcher.listeners) {
        listener.accept(fetcher.referrerInfo.referrer);
      }
    }
  }

  /**
   * Details about the Install Referrer.
   */
  public static final class ReferrerInfo {
    public final String referrer;
    public final int clickTimestamp;
    public final int installBeginTimestamp;

    public ReferrerInfo(String referrer, long referrerClickTimestamp, long installBeginTimestamp) {
      this.referrer = referrer;
      this.clickTimestamp = (int) referrerClickTimestamp;
      this.installBeginTimestamp = (int) installBeginTimestamp;
    }

    @Override
    public String toString() {
      return "InstallReferrerDetails{"
          + "installReferrer='" + referrer + '\''
          + ", referrerClickTimestamp=" + clickTimestamp
          + ", installBeginTimestamp=" + installBeginTimestamp
          + '}';
    }
  }
}
