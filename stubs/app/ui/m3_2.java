// Stands in for the AppBrain SDK's overlay router (a = open an overlay page for an activity; here the page opens in the browser).
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class m3_2 {
    public static void a(Activity activity, String url, int id, p3_2 rule) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
