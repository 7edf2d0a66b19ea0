/*
 * Two mutable switches passed to DisplayTracker.initialize; both start false.
 */
package ads.tracking;

public final class TrackerFlags {
    public boolean enabled = false;
    public boolean visible = false;
}
