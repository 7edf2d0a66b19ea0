// Stands in for the AppBrain SDK's theme settings (sent by its servers; the defaults here: no border).
package app.ui;

public final class ThemeConfig {
    private static final ThemeConfig instance = new ThemeConfig();

    /** 0 and 1 draw no frame. */
    public int borderStyle;
    public int borderColor = 0xFF000000;

    public static ThemeConfig get() {
        return instance;
    }

    /** The JobScheduler id the app configured for the SDK's job (null: the SDK's own id). */
    public Integer jobId;
}
