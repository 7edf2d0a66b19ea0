/*
 * Opens apps and store pages, and finds the activity that handles Play Store links. launchPackage
 * starts an installed app through its launch intent. openMarketPage opens a market details page
 * carrying a campaign referrer and falls back to the web store page. findPlayStorePackage resolves
 * a market URI against installed activities and caches the answer in an atomic reference stamped
 * with elapsed time.
 */
package app.core2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import app.ui.PackageListLoader;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MarketLauncher {

    /**
     * Holds the latest lookup from findPlayStorePackage; each entry is filled in before being set
     * and then replaced whole.
     */
    public static final AtomicReference<CacheEntry> cache =
            new AtomicReference<CacheEntry>();

    public static PackageListLoader.Callback listener;

    public static final class CacheEntry {
        public String packageName;
        public long timestamp;
    }

    public static PackageManager packageManager() {
        return AppContext.getContext().getPackageManager();
    }

    public static List<PackageInfo> packages;
    public static long cacheTime;

    public static void launchPackage(String packageName) {
        Context context = AppContext.appContext;
        Intent launchIntent = null;
        // A failed lookup or a missing launch intent both end silently with nothing started.
        try {
            launchIntent = packageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
        }
        if (launchIntent != null) {
            try {
                // NEW_TASK lets the app start outside any existing activity task; start failures
                // are swallowed.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
            } catch (Exception e) {
            }
        }
    }

    public static void openMarketPage(Context context,
            String url, String referrer) {
        // The referrer value is pre-encoded (%3D for '=', %26 for '&') so it stays a single query
        // parameter; with referrer "x" it reads
        // utm_source%3D<package>%26utm_medium%3Dapp%26utm_campaign%3Dx.
        String appsUrl = "utm_source%3D" + AppInfo.getInstance().packageName
                + "%26utm_medium%3Dapp%26utm_campaign%3D" + referrer;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A context that does not unwrap to an activity needs NEW_TASK to start an activity.
        if (ThreadUtils.getActivity(context) == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            intent.setData(Uri.parse("market://details?id=" + url + "&referrer="
                    + appsUrl));
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            // No market app: the same intent, with its flags, opens the web store page
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                    + url + "&referrer=" + appsUrl));
            // If this second start also fails, its exception reaches the caller.
            context.startActivity(intent);
        }
    }

    public static String findPlayStorePackage(long maxAgeMs) {
        CacheEntry cacheEntry = cache.get();
        // A zero or negative maxAgeMs always forces a fresh lookup. Example: an entry stamped at
        // 1000 with maxAgeMs 500 is reused at 1400 (1000 > 900) but refreshed at 1600 (1000 <=
        // 1100).
        if (cacheEntry == null || maxAgeMs <= 0
                || cacheEntry.timestamp <= SystemClock.elapsedRealtime() - maxAgeMs) {
            CacheEntry freshEntry = new CacheEntry();
            freshEntry.timestamp = SystemClock.elapsedRealtime();
            Uri marketUri = Uri.parse("market://details?id=com.google.android.gm");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(marketUri);
            // The fixed details URI serves only to find which installed activities handle market
            // links.
            List<ResolveInfo> list =
                    packageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
            freshEntry.packageName = null;
            for (ResolveInfo resolveInfo : list) {
                String resolveInfoPackageName = resolveInfo.activityInfo != null
                        ? resolveInfo.activityInfo.packageName : null;
                if ("com.android.vending".equals(resolveInfoPackageName)) {
                    // Stores the activity's class name, not its package; null stays when no
                    // resolver belongs to the vending package, and that null is cached too.
                    freshEntry.packageName = resolveInfo.activityInfo.name;
                    break;
                }
            }
            // Concurrent callers may each run the query; the last one to set wins.
            cache.set(freshEntry);
            return freshEntry.packageName;
        } else {
            return cacheEntry.packageName;
        }
    }
}
