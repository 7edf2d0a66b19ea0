/*
 * Runs one package scan. It refreshes the shared installed-package list in MarketLauncher when
 * missing or stale and publishes the package names to StatusHolder.names. It then builds a
 * PackageScanData.Result from each package and its installer plus a set of environment flags, and
 * passes it to the callback. The refresh runs under a lock on MarketLauncher.class, with
 * MarketLauncher.packages and cacheTime as the shared state, so a task that waited for the lock
 * skips its own fetch when the first one succeeded. The callback runs on the thread that runs this
 * task.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import games.internal.CallbackHelper;
import app.proto.EventRecord;
import app.core2.AppContext;
import app.core2.Callback;
import app.core2.StatusHolder;
import app.core2.Log2;
import app.core2.MarketLauncher;
import app.core2.PackageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PackageScanTask implements Runnable {

    public final Callback callback;
    public final PackageScanData.Result request;

    public PackageScanTask(Callback callback, PackageScanData.Result result) {
        this.callback = callback;
        this.request = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // One timestamp serves the staleness check, the fetch duration and the new cacheTime.
        // Example: with cacheTime 10000 and now 75000, 10000 < 15000, so the list is fetched
        // again.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        synchronized (MarketLauncher.class) {
            // The installed package list is fetched again at most once a minute.
            if (MarketLauncher.packages == null || MarketLauncher.cacheTime < elapsedRealtime - 60000L) {
                try {
                    MarketLauncher.packages = MarketLauncher.packageManager().getInstalledPackages(0);
                    if (AppContext.appContext != null) {
                        // Logs event 18 with the fetch time in milliseconds as counter 1 and the
                        // package count as counter 3, which is -1 for a null list.
                        long duration = SystemClock.elapsedRealtime() - elapsedRealtime;
                        List<PackageInfo> retrieved = MarketLauncher.packages;
                        int count = retrieved == null ? -1 : retrieved.size();
                        LogManager.LogEvent event = new LogManager.LogEvent(18, "retrieved");
                        event.putCounter(1, (int) duration);
                        event.putCounter(3, count);
                        event.submit();
                    }
                    // cacheTime is set only after a successful fetch, so a failed fetch is retried
                    // on the next run while the previous list, or null, stays in place.
                    MarketLauncher.cacheTime = elapsedRealtime;
                } catch (Throwable th) {
                    th.printStackTrace();
                    if (AppContext.appContext != null) {
                        EventLogger errorReporter = EventLogger.getInstance();
                        // Failures are reported as event type 4 carrying the exception message;
                        // bit 0x10 marks the message as set.
                        EventRecord.Builder builder = EventLogger.newEvent(4);
                        String message = th.getMessage();
                        builder.m();
                        EventRecord report = builder.b;
                        report.bitField0 |= 0x10;
                        report.message = message;
                        errorReporter.logEvent(builder);
                    }
                }
            }
        }
        List<PackageInfo> list = MarketLauncher.packages;
        // A null list and an empty list each publish a single marker name, which sets them apart
        // from a real scan; otherwise only names for which stripKnownPrefix returns non-null are
        // kept.
        if (list == null) {
            StatusHolder.names.set(Collections.singletonList("null_pkg_return"));
        } else if (list.size() != 0) {
            ArrayList<String> names = new ArrayList<>();
            for (PackageInfo packageInfo : list) {
                String name = PackageUtils.stripKnownPrefix(packageInfo.packageName);
                if (name != null) {
                    names.add(name);
                }
            }
            StatusHolder.names.set(names);
        } else {
            StatusHolder.names.set(Collections.singletonList("empty_pkg_return"));
        }
        List<PackageInfo> current = MarketLauncher.packages;
        // A null list is treated as empty, so the loop ends at once and the result holds no
        // packages but still carries the flags.
        List<PackageInfo> list3 = current == null ? Collections.<PackageInfo>emptyList() : current;
        Callback callback2 = this.callback;
        PackageScanData.Result result = this.request;
        PackageScanData.ResultBuilder resultBuilder = new PackageScanData.ResultBuilder(result.request);
        PackageManager packageManager = MarketLauncher.packageManager();
        Iterator<PackageInfo> iterator = list3.iterator();
        // failures counts every failed package over the whole loop, not consecutive ones; the
        // first two failing packages are simply left out and the scan goes on.
        int failures = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // Bit 0: the preference file has entries; bits 1 and 2: the checked classes are present.
                int flags;
                // Example: with no preference entries and only the second class loadable, the
                // flags are 4; entries plus both classes give 7.
                if (AppContext.getContext().getSharedPreferences(CallbackHelper.decodeXor(CallbackHelper.key), 0).getAll().size() > 0) {
                    flags = 1;
                } else {
                    flags = 0;
                }
                String decodeXor = CallbackHelper.decodeXor(CallbackHelper.cipherBytesA);
                boolean foundFirst = false;
                // If Class.forName fails for any reason, caught as Throwable, that bit is left
                // clear.
                try {
                    Class.forName(decodeXor);
                    foundFirst = true;
                } catch (Throwable ignored) {
                }
                if (foundFirst) {
                    flags |= 2;
                }
                String decodeXor2 = CallbackHelper.decodeXor(CallbackHelper.cipherBytesB);
                boolean foundSecond = false;
                try {
                    Class.forName(decodeXor2);
                    foundSecond = true;
                } catch (Throwable ignored) {
                }
                int allFlags = foundSecond ? flags | 4 : flags;
                // The flags go in slot 1 of the builder's own array, and that same array is passed
                // into the new Result.
                int[] iArr = resultBuilder.flags;
                iArr[1] = allFlags;
                result = new PackageScanData.Result(resultBuilder.packages, resultBuilder.installers, resultBuilder.systemApps, resultBuilder.userApps, iArr);
                break;
            }
            PackageInfo packageInfo = iterator.next();
            try {
                resultBuilder.addPackage(packageInfo, packageManager.getInstallerPackageName(packageInfo.packageName));
                continue;
            } catch (Throwable th) {
                if (++failures != 3) {
                    continue;
                }
                Log2.logWarn("vectorfeed", th);
            }
            // After the third failure the original request is passed on unchanged.
            break;
        }
        callback2.accept(result);
    }
}
