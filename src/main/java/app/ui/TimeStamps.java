package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core2.MarketLauncher;
import app.proto.EventRecord;
import app.proto.StoreSettings;

/**
 * Formats timestamps and looks up package install times.
 */
public final class TimeStamps {
	public final Storage.Store<PackageInstallTime> store =
			new Storage.Store<PackageInstallTime>(StoreSettings.DEFAULT.getSize());

	/**
	 * Returns a String with the given time and a second, relative time, both
	 * converted to seconds.
	 *
	 * @param timeMs The time in milliseconds when some event happened
	 * @param relativeTimeMs The time in milliseconds when something else
	 *          happened
	 */
	public static String formatTimeDelta(long timeMs, long relativeTimeMs) {
		// Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1. The
		// delta is relativeTimeMs alone, not its difference from timeMs.
		return "time=" + timeMs / 1000 + "&delta=" + relativeTimeMs / 1000;
	}

	/**
	 * Class to keep track of when a package was installed.
	 */
	public static final class PackageInstallTime {
		public final String packageName;
		public boolean loaded = false;
		public Long installTime;

		public PackageInstallTime(String packageName) {
			this.packageName = packageName;
		}

		public final Long getInstallTime() {
			// The lookup runs only once. A missing package or any other failure still sets loaded,
			// so later calls return the cached null without retrying.
			if (!loaded) {
				PackageInfo info = null;
				try {
					PackageManager pm = MarketLauncher.packageManager();
					info = pm.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					// Ignore.
				} catch (Throwable e) {
					if (MarketLauncher.listener != null) {
						EventLogger logger = EventLogger.getInstance();
						EventRecord.Builder entryBuilder = EventLogger.newEvent(4);
						String message = e.getMessage();
						entryBuilder.m();
						EventRecord entry = entryBuilder.b;
						// Rejects a null message.
						message.getClass();
						entry.bitField0 |= 0x10;
						entry.message = message;
						logger.logEvent(entryBuilder);
					}
				}
				// A null result means the package info could not be read.
				installTime = info == null ? null : info.firstInstallTime;
				loaded = true;
			}
			return installTime;
		}
	}
}
