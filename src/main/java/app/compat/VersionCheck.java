package app.compat;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

import java.util.Locale;

/**
 * Version checks that also accept preview builds, whose SDK_INT still equals the previous release.
 */
public final class VersionCheck {

    /**
     * Checks whether the OS is Android Tiramisu or a pre-release build of it.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU, codename = "Tiramisu")
    public static boolean isAtLeastTiramisu() {
        // A preview build reports the prior SDK level (32) and a non-"REL" codename; codenames
        // compare case-insensitively, so "TIRAMISU" or any later-sorting codename passes.
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 32 && !"REL".equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0);

    }

    /**
     * Checks whether the OS is Android S or a pre-release build of it.
     */

    @SuppressLint("RestrictedApi")
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S, codename = "S")
    @Deprecated
    public static boolean isAtLeastS() {
        // Same rule for S: SDK 30 with a non-"REL" codename sorting at or after "S" passes.
        return Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && !"REL".equals(Build.VERSION.CODENAME)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0);
    }
}
