/*
 * Handles a notification-open broadcast that carries a target Intent in EXTRA_INTENT. If the
 * installed version is older than the min_version extra, it shows an update toast, opens the app's
 * store page and logs a googleplay event. Otherwise it logs an open event and launches the target,
 * but only when it resolves to an activity in this app's own package.
 */
package com.zalnonex;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.zalnonex.match.R;

import app.core2.MarketLauncher;
import app.core2.AppInfo;

import app.analytics.Analytics;

public class TrackActivityReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Parcelable targetIntentExtra = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (targetIntentExtra == null) { return; }
        if (!(targetIntentExtra instanceof Intent)) { return; }
        // String.valueOf turns a missing label into the text "null" for analytics.
        String label = String.valueOf(intent.getStringExtra("label"));
        // A missing min_version defaults to 0, which any non-negative version code satisfies.
        int minVersion = intent.getIntExtra("min_version", 0);
        if (AppInfo.getInstance().versionCode < minVersion) {
            Toast.makeText(context, R.string.please_update, Toast.LENGTH_LONG).show();
            MarketLauncher.openMarketPage(context, AppInfo.getInstance().packageName, "gcm-notification");
            Analytics.trackEvent("notification", "googleplay", label, 1L);
        } else {
            Analytics.trackEvent("notification", "open", label, 1L);
            Intent targetIntent = (Intent) targetIntentExtra;
            ComponentName component = targetIntent.resolveActivity(context.getPackageManager());
            // A target that resolves to no activity, or to another package, is dropped without
            // notice after the open event was already logged.
            if (component == null || !context.getPackageName().equals(component.getPackageName())) {
                return;
            }
            targetIntent.setComponent(component);
            // All URI permission grant flags are removed so the launched activity gets no URI
            // access carried in by the received Intent.
            targetIntent.setFlags(targetIntent.getFlags()
                    & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // NEW_TASK is needed because the activity is started from a receiver Context rather
            // than an Activity.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(targetIntent);
        }
    }
}
