// Stands in for the AppBrain SDK package list loader (only its listener type is referenced).
package app.ui;

import android.content.pm.PackageInfo;

import java.util.List;

public final class PackageListLoader {
    /** Told the installed packages once they are loaded. */
    public interface Callback {
        void onPackagesLoaded(List<PackageInfo> packages);
    }
}
