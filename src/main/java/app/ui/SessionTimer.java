/*
 * Accumulates the app's active time across sessions, stores it in preferences under "sest_totta",
 * and logs an event the first time the total crosses 5 minutes and 1 hour. Each addElapsed call
 * adds the time since the previous tick, checks both thresholds, and saves the new total in the
 * background.
 */
package app.ui;

import app.config.ConversionListener;
import app.core2.BackgroundTask;
import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.core2.TaskQueue;
import logging.NoopLogSink;

import java.util.HashSet;

public final class SessionTimer
{
	public final HashSet thresholds = new HashSet();
	public final TaskQueue lock = new TaskQueue();
	public long totalElapsed;
	public volatile long totalActiveTime = -1L;
	public long lastUpdate;
	public volatile boolean running;
	public long lastTick = -1L;
	public long lastReported = -1L;

	public static void reportThreshold(long old, long now, long threshold, String value)
	{
		// Fires only on the call that crosses the threshold. For 5 minutes (300,000 ms), going
		// from 299,000 to 301,000 logs once, and later calls start at or above the threshold, so
		// they never log again.
		if (old < threshold && now >= threshold)
		{
			ConversionListener rep;
			// When the SDK is disabled, the event goes to a no-op sink instead of the shared
			// EventLogger.
			if (SdkState.instance.isEnabled())
			{
				synchronized (EventLogger.class)
				{
					if (EventLogger.instance == null)
					{
						EventLogger.instance = new EventLogger();
					}
					rep = EventLogger.instance;
				}
			}
			else
			{
				rep = new NoopLogSink();
			}
			rep.logEvent(1, value);
		}
	}

	public final void addElapsed(long now)
	{
		// lastTick starts at -1, so a caller has to set it before the first call or the first
		// delta is now + 1.
		long delta = now - lastTick;
		totalElapsed += delta;
		// A negative total means it has not been loaded yet, so the stored total is read once
		// before adding to it.
		if (totalActiveTime < 0x0_0000_0000_0000_0000L)
		{
			totalActiveTime = AppSettings.getPreferences().getLong("sest_totta", 0);
		}
		long oldActiveTime = totalActiveTime;
		totalActiveTime += delta;
		long newActiveTime = totalActiveTime;
		reportThreshold(oldActiveTime, newActiveTime, 5 * 60 * 1000, "active_5m");
		reportThreshold(oldActiveTime, newActiveTime, 60 * 60 * 1000, "active_1h"); // (1000*60*60)
		BackgroundTask.executeRunnable(new Runnable()
		{
			public final void run()
			{
				PrefStore pref = AppSettings.getPreferences();
				PrefsEditor ed = new PrefsEditor(pref);
				// The save runs later, so it writes whatever total is current at that time.
				ed.putLong("sest_totta", totalActiveTime);
				SdkPrefs.applyOrCommit(ed);
			}
		});
		lastTick = now;
	}
}
