/*
 * Handles the result of connecting to the install referrer service for InstallReferrerFetcher. On
 * success it stores the referrer and logs how long the fetch took. Then, whatever the response
 * code, it tears down the client's connection and releases the fetcher's latch.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import app.core2.Log2;
import referrer.ProgressMeter;

public final class ReferrerConnectionListener implements InstallReferrerStateListener {

  public final InstallReferrerFetcher fetcher;
  public final InstallReferrerClient client;
  public final long startTimeMillis;

  public ReferrerConnectionListener(InstallReferrerFetcher fetcher, Context appContext,
      ProgressMeter client, long startTimeMillis) {
    this.fetcher = fetcher;
    this.client = client;
    this.startTimeMillis = startTimeMillis;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    // Always count down the referrerLatch so that threads waiting on it are not blocked, and
    // unbind the referrer client service at the end of this callback.
    switch (responseCode) {
      case 0:
        try {
          InstallReferrerFetcher.storeReferrer(fetcher, client);
          LogManager.LogEvent event = new LogManager.LogEvent(11, "InstallReferrerFetch");
          // Counter 1 holds the milliseconds from the start of the fetch to the stored result; for
          // example, a start at 1000 and now at 1250 gives 250.
          event.putCounter(1, (int) (SystemClock.elapsedRealtime() - startTimeMillis));
          event.submit();
        } catch (Exception e) {
          Log2.logDebug("handle_referrer_resp", e);
        }

        break;

      case 3:
        Log2.logDebugMessage("developer error");
        break;
    }
    ProgressMeter referrerClient = (ProgressMeter) client;
    // The client is torn down by hand. Its state is set, its service connection is unbound only if
    // one is held and then cleared so it cannot be unbound twice, and its service reference is
    // dropped.
    referrerClient.clientState = 3;
    if (referrerClient.serviceConnection != null) {
      Log.isLoggable("InstallReferrerClient", 2);
      referrerClient.applicationContext.unbindService(referrerClient.serviceConnection);
      referrerClient.serviceConnection = null;
    }
    referrerClient.service = null;
    // The latch is released after teardown on every path, including a failed store or an unhandled
    // response code.
    fetcher.referrerLatch.countDown();
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
  }
}
