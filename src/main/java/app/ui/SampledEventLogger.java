package app.ui;

import android.os.SystemClock;

/**
 * Event logger that only logs 1/N events, at most once every 30 seconds. N is two to the power of the value read for
 * the sampling rate property.
 */
public final class SampledEventLogger {

  public static final class ParamBuilder {

    public final StringBuilder params = new StringBuilder();

    public final void add(String name, String value) {
      params.append("&").append(name).append("=").append(value);
    }

    @Override
    public final String toString() {
      return params.toString();
    }
  }

  public static final SampledEventLogger shortSampler = new SampledEventLogger();

  public static final SampledEventLogger longSampler = new SampledEventLogger();

  private static final long SEND_FREQUENCY = 30000;

  /**
   * Long.MIN_VALUE is below any elapsedRealtime() - 30000, so the first call always passes the
   * time check.
   */
  public long lastSendTime = Long.MIN_VALUE;

  public final synchronized void logSampled(String eventName, String samplingRateProperty) {
    long time = SystemClock.elapsedRealtime();
    // The timestamp is updated before sampling, so a call that loses the random draw still blocks
    // further attempts for 30 seconds.
    if (lastSendTime < time - SEND_FREQUENCY) {
      lastSendTime = time;
      int exponent = AppSettings.getInt(3, samplingRateProperty);
      // With exponent 3 the chance is 1.0 / (1 << 3) = 1/8.
      if (Math.random() < (1.0 / (1 << exponent))) {
        EventLogger logger = EventLogger.getInstance();
        logger.queue.post(new RecordEventTask(logger, eventName, exponent));
      }
    }
  }
}
