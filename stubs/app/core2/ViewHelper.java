// Stands in for the AppBrain SDK's view helper (setBackground for this API level).
package app.core2;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewHelper {
    private static final ViewHelper instance = new ViewHelper();

    public static ViewHelper getInstance() {
        return instance;
    }

    public void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
