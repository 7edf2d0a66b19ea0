// Stands in for the AppBrain SDK's client-parameter builder: describes this app and device for a server request.
package app.ui;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.appset.zzr;

import java.util.concurrent.TimeUnit;

import app.core2.AppContext;
import app.proto.DeviceInfo;
import q7.Task;

public final class Shuffler {
    public boolean enabled;
    public boolean includeDetails;

    public Shuffler(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The app's package, the advertising id (unless ad tracking is limited), the app-set id and the
     * install referrer as far as they are known within a second, and with includeDetails the Android
     * version.
     */
    public DeviceInfo build(Object extra, boolean forceDetails) {
        DeviceInfo.Builder builder = DeviceInfo.newBuilder();
        builder.m();
        DeviceInfo info = builder.b;
        info.packageName = AppContext.getContext().getPackageName();
        info.d |= 1;
        if (includeDetails || forceDetails) {
            info.sdkInt = Build.VERSION.SDK_INT;
            info.d |= 2;
        }
        AdvertisingIdFetcher.AdvertisingInfo ad = AdvertisingIdFetcher.getInstance().awaitInfo(1, TimeUnit.SECONDS);
        if (ad != null && !ad.limitAdTracking && ad.advertisingId != null) {
            info.advertisingId = ad.advertisingId;
            info.d |= 4;
        }
        Context context = AppContext.getContext();
        Task<h6.b_2> appSet = new zzr(context).getAppSetIdInfo();
        if (appSet.isComplete() && appSet.isSuccessful()) {
            info.appSetId = appSet.getResult().getId();
            info.d |= 8;
        }
        InstallReferrerFetcher referrer = InstallReferrerFetcher.getInstance(context);
        try {
            referrer.referrerLatch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        if (referrer.referrerInfo != null) {
            info.referrer = referrer.referrerInfo.referrer;
            info.d |= 16;
        }
        return builder.k();
    }
}
