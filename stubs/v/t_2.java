// Stands in for androidx.core ShareCompat.IntentBuilder (a = the ACTION_SEND intent, b = the streams; a() = getIntent).
package v;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class t_2 {
    public final Intent a;
    public ArrayList<Uri> b;

    public t_2(Activity activity) {
        a = new Intent(Intent.ACTION_SEND);
        a.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        a.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    /** One stream goes as EXTRA_STREAM of an ACTION_SEND, several as a list of an ACTION_SEND_MULTIPLE. */
    public Intent a() {
        if (b != null && b.size() > 1) {
            a.setAction(Intent.ACTION_SEND_MULTIPLE);
            a.putParcelableArrayListExtra(Intent.EXTRA_STREAM, b);
        } else {
            a.setAction(Intent.ACTION_SEND);
            if (b != null && !b.isEmpty()) {
                a.putExtra(Intent.EXTRA_STREAM, b.get(0));
            } else {
                a.removeExtra(Intent.EXTRA_STREAM);
            }
        }
        return a;
    }
}
