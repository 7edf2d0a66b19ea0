// Stands in for the AppBrain SDK app/device info singleton, read from the package manager and system settings.
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class AppInfo {
    public static volatile AppInfo instance;

    public final String packageName;
    public final String appId;
    public final int versionCode;
    public final String installer;
    /** The installer's package name. */
    public final String installerPackage;
    /** True when the SDK's prompts are switched off for this install; nothing switches them off here. */
    public final boolean disabled = false;
    public final String language;
    public final String aid;
    public final String flavor = null;
    public final int appBrainVersion = 1;
    public final Codes codes;
    public final long firstInstallTime;
    public final long lastUpdateTime;
    /** The application's manifest meta-data (null when it has none). */
    public final android.os.Bundle metaData;
    public final LazyValue<DeviceIds> deviceIds = new LazyValue<DeviceIds>(new DeviceIdProvider());

    @SuppressWarnings("deprecation")
    private AppInfo(Context context) {
        packageName = context.getPackageName();
        appId = packageName;
        PackageManager pm = context.getPackageManager();
        int version = 0;
        long first = 0;
        long last = 0;
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            version = info.versionCode;
            first = info.firstInstallTime;
            last = info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        android.os.Bundle meta = null;
        try {
            meta = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        metaData = meta;
        versionCode = version;
        firstInstallTime = first;
        lastUpdateTime = last;
        String source = null;
        try {
            source = pm.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException ignored) {
        }
        installer = source == null ? "" : source;
        installerPackage = installer;
        language = Locale.getDefault().getLanguage();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        aid = androidId == null ? "" : androidId;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        codes = new Codes(tm == null ? "" : tm.getNetworkOperator(), tm == null ? "" : tm.getSimOperator());
    }

    public static AppInfo get() {
        AppInfo info = instance;
        if (info == null) {
            synchronized (AppInfo.class) {
                info = instance;
                if (info == null) {
                    instance = info = new AppInfo(AppContext.getContext());
                }
            }
        }
        return info;
    }

    public static AppInfo getInstance() {
        return get();
    }

    /** Seconds since the epoch of the first install: the last showing of a prompt never shown. */
    public int getDefaultShownTime() {
        return (int) (firstInstallTime / 1000L);
    }

    /** 1 on the first install (never updated), 2 after an update. */
    public int getInstallState() {
        return firstInstallTime == lastUpdateTime ? 1 : 2;
    }

    /** Mobile network and SIM operator codes (MCC+MNC). */
    public static final class Codes {
        public final String c1;
        public final String c2;

        public Codes(String c1, String c2) {
            this.c1 = c1;
            this.c2 = c2;
        }
    }

    /** The two device ids, URL-safe Base64. */
    public static final class DeviceIds {
        public final String scmid;
        public final String nscm;

        public DeviceIds(String scmid, String nscm) {
            this.scmid = scmid;
            this.nscm = nscm;
        }
    }
}
