// Stands in for the AppBrain SDK's installed-package scan data (package and installer names, system/user app counts, the request's flags).
package app.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackageScanData {
    /** A scan's result; {@code request} holds the flags the scan was asked with and sets. */
    public static final class Result {
        public final List<String> packages;
        public final List<String> installers;
        public final int systemApps;
        public final int userApps;
        public final int[] request;

        public Result(List<String> packages, List<String> installers, int systemApps, int userApps, int[] request) {
            this.packages = packages;
            this.installers = installers;
            this.systemApps = systemApps;
            this.userApps = userApps;
            this.request = request;
        }
    }

    /** Collects the installed packages, each with its installer. */
    public static final class ResultBuilder {
        public final List<String> packages = new ArrayList<>();
        public final List<String> installers = new ArrayList<>();
        public int systemApps;
        public int userApps;
        public final int[] flags;

        public ResultBuilder(int[] request) {
            flags = java.util.Arrays.copyOf(request, Math.max(2, request.length));
        }

        public void addPackage(PackageInfo info, String installer) {
            packages.add(info.packageName);
            installers.add(installer);
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps++;
            } else {
                userApps++;
            }
        }
    }
}
