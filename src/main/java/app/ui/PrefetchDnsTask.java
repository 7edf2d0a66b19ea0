/*
 * Reads a comma-separated host list from the pdn internal preference and, when due, looks each
 * host up on a background task. DnsCache keeps the last list and lookup time between runs; nothing
 * happens while pdn is unset.
 */
package app.ui;

import android.os.SystemClock;

import app.core2.BackgroundTask;
import app.core2.SdkPrefs;

import java.net.InetAddress;

public final class PrefetchDnsTask implements Runnable {

    public static final class DnsResolveTask implements Runnable {

        public final String hosts;

        public DnsResolveTask(String str) {
            this.hosts = str;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Each host is resolved on its own and failures are swallowed per host, so one bad
            // name does not stop the rest; the returned addresses are discarded.
            for (String str : this.hosts.split(",")) {
                try {
                    InetAddress.getByName(str);
                } catch (Throwable unused) {
                }
            }
        }
    }

    public final DnsCache dnsCache;

    public PrefetchDnsTask(DnsCache dnsCache) {
        this.dnsCache = dnsCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String string = SdkPrefs.INSTANCE.getInternalPrefs().getString("pdn", null);
        if (string != null) {
            DnsCache dnsCache = this.dnsCache;
            // Resolve again when the host list changed or the last lookup is older than eight minutes.
            if (!string.equals(dnsCache.host) || SystemClock.elapsedRealtime() > dnsCache.lastResolveTime + 480000L) {
                // The cache is updated before the lookups start, so even failed lookups are not
                // retried until the interval passes or the list changes.
                dnsCache.host = string;
                dnsCache.lastResolveTime = SystemClock.elapsedRealtime();
                BackgroundTask.executeRunnable(new DnsResolveTask(string));
            }
        }
    }
}
