// Stands in for the AppBrain SDK's host activity (type only).
package com.appbrain;

import android.app.Activity;

public class AppBrainActivity extends Activity {

    /** Opens this activity over the caller with the given extras (the SDK's screen to show). */
    public static void start(Activity activity, android.os.Bundle extras) {
        android.content.Intent intent = new android.content.Intent(activity, AppBrainActivity.class);
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
