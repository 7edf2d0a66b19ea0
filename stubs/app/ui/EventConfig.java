// Stands in for the AppBrain SDK's banner configuration (its Builder holds what the banner view's setters change).
package app.ui;

import app.config.GameContext;

public final class EventConfig {
    /** The banner's ad id and platform tag, text style (0..3), its style index, colour scheme, size and tag label indexes. */
    public app.config.AdId adId;
    public String platform;
    public int style, styleIndex, colorScheme, size, tag;

    /** Called after a banner click; the SDK reports it to the banner's listener, which the stand-in banner lacks. */
    public void release() {
    }

    public static final class Builder {
        public GameContext.Listener firstListener;
        public GameContext.Listener secondListener;
        /** Set by the banner's setters (tag, ad id, alignment, display mode, colour format, scene mode, style). */
        public boolean tagEnabled;
        public String tag;
        public app.config.AdId bannerId;
        public int alignment;
        public int displayMode;
        public int format;
        public int sceneMode;
        public int styleIndex;
    }
}
