package app.ui;

import app.analytics.Analytics;
import app.core2.Callback;

/**
 * Sends each event message string to the analytics tracker, starting analytics before every call.
 */
public final class EventConsumer implements Callback<String> {

  @Override
  public final void accept(String eventMessage) {
    Analytics.start();
    Analytics.tracker.track(eventMessage);
    return;
  }
}
