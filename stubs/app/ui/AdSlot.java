// Stands in for the SDK app-popup screen (its ad comes from the SDK servers: with none, no view is made and creation fails).
package app.ui;

import android.os.Bundle;
import android.view.View;

public class AdSlot extends BaseScreen {
    /** The bound ad's index (-1 none), the banner tag's key, whether the sample event went out, dark theme. */
    public int adIndex = -1;
    public String bannerKey = "";
    public boolean sampleSent;
    public boolean darkBackground;

    public AdSlot(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "app_popup";
    }

    @Override
    public View createView(Bundle args, Bundle savedState) {
        return null;
    }

    /** Closes the popup's host unless it is closed already. */
    public void hide() {
        close();
    }

    /** Lays out an app popup's views for the screen's orientation. */
    public interface AdLayoutBuilder {
        boolean isEnabled();

        android.widget.LinearLayout buildPortraitLayout(android.view.ContextThemeWrapper context, AdViews views);

        android.widget.LinearLayout buildLandscapeLayout(android.view.ContextThemeWrapper context, AdViews views);
    }

    /** The views of one app popup ad, made before they are laid out. */
    public static final class AdViews {
        public android.widget.TextView title, description, headline, body, footer;
        public View logo, headerStart, headerEnd;
        public android.widget.LinearLayout callToAction;
        public RoundedImage image;
    }

    /** The popup's image, with the corner radius its background is drawn with. */
    public static class RoundedImage extends android.widget.ImageView {
        public int cornerRadius;

        public RoundedImage(android.content.Context context) {
            super(context);
        }
    }
}
