// Stands in for the AppBrain SDK's ads-enabled setting (SDK pref ads_time: 1 enabled, 0 disabled).
package settings;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    /** 1 while ads are enabled (the SDK's default), 0 once the app turned them off. */
    public long value = 1L;

    public boolean isEnabled() {
        return value != 0L;
    }

    /** The SDK reports the new value with its next settings request; the value itself is already in the prefs. */
    public void save() {
    }
}
