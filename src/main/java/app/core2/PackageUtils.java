/*
 * Reads an installed package's version code, and strips a fixed set of package-name prefixes. For
 * the vending package it also fetches signing data and compares each signer's Base64 digest with a
 * fixed value, signalling no match by negating the version code. Any failure yields -1.
 */
package app.core2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.util.Hashes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PackageUtils {

    public static final List<String> KNOWN_PREFIXES = Collections.unmodifiableList(Arrays.asList(new String[]{
            "com.appspot.swisscodemonkeys.", "com.zalnonex.", "com.appbrain.", "com.swiss_codemonkeys."}));

    public static int getVersionCode(String packageName) {
        PackageInfo packageInfo = null;
        try {
            int flags = 0;
            // Signing data is requested only for the vending package; other packages are queried
            // with no flags.
            boolean vending = packageName.equals("com.android.vending");
            if (vending) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    flags = PackageManager.GET_SIGNING_CERTIFICATES;
                } else {
                    flags = PackageManager.GET_SIGNATURES;
                }
            }
            packageInfo = MarketLauncher.packageManager().getPackageInfo(packageName, flags);
            if (vending) { // the Play Store
                boolean valid = false;
                Signature[] signatures;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On newer platforms, several current signers are checked directly; with a
                    // single signer its whole signing history is checked.
                    if (packageInfo.signingInfo.hasMultipleSigners()) {
                        signatures = packageInfo.signingInfo.getApkContentsSigners();
                    } else {
                        signatures = packageInfo.signingInfo.getSigningCertificateHistory();
                    }
                } else {
                    signatures = packageInfo.signatures;
                }
                for (Signature signature : signatures) {
                    byte[] digest = Hashes.digest(signature.toByteArray());
                    String digestB64 = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    // A match on any one signer is enough.
                    if ("zen2II1nK1Sx2swLcCn16w".equals(digestB64)) {
                        valid = true;
                        break;
                    }
                }
                // A negative version code marks an unexpected signer
                int versionCode = packageInfo.versionCode;
                // Example: version 8123 gives 8123 when a signer matches and -8123 when none does;
                // version 1 with no match gives -1, the same as the failure result.
                return valid ? versionCode : -versionCode;
            }
        } catch (Throwable tw2) {
            // Any error, including a package that is not installed, ends here and the method
            // returns -1.
            tw2.printStackTrace();
            packageInfo = null;
        }
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    public static String stripKnownPrefix(String packageName) {
        // Prefixes are tried in list order and the first match wins; a name equal to a prefix
        // yields an empty string.
        for (String prefix : KNOWN_PREFIXES) {
            if (packageName.startsWith(prefix)) {
                return packageName.substring(prefix.length());
            }
        }
        // null if no match found
        return null;
    }
}
