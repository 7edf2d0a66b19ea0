// Stands in for the AppBrain SDK activity restart helper of UpdateDialogHelper (restartCode -1 = no restart).
package app.core2;

import android.app.Activity;

public final class TextClickHandler {
    public final Activity host;
    public int restartCode = -1;

    public TextClickHandler(Activity host) {
        this.host = host;
    }
}
