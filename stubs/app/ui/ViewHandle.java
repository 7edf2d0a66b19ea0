// Stands in for the AppBrain SDK's rendered banner: its view and the extra the impression URL carries.
package app.ui;

import android.view.View;

public final class ViewHandle {
    public final View view;
    public final String urlExtra;

    public ViewHandle(View view, String urlExtra) {
        this.view = view;
        this.urlExtra = urlExtra;
    }
}
