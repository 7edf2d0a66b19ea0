/*
 * Remembers the last prefetched host list and when it was resolved.
 */
package app.ui;

public final class DnsCache {

    public static DnsCache instance;

    public String host;

    public long lastResolveTime = 0;
}
