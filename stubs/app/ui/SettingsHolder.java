// Stands in for the AppBrain SDK's ad-timing settings holder (ads_time); nothing else in the stand-in reads it.
package app.ui;

public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    public volatile long adsTime;

    /** Applies the current values; the stand-in keeps them as they are. */
    public void update() {
    }
}
