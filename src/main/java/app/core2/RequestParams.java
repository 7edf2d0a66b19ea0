/*
 * Collects device, build, app and referrer details into one map of request parameters. Free-text
 * values pass through UrlEncoder, while the device ids, the stored codes and the numbers go in as
 * they are.
 */
package app.core2;

import android.os.Build;
import android.text.TextUtils;

import cmn.ReferrerReceiver;
import cmn.UrlEncoder;

import java.util.HashMap;

public final class RequestParams {
    public static HashMap buildParams() {
        AppInfo config = AppInfo.getInstance();
        HashMap params = new HashMap();
        // deviceIds.get() is called separately for each of the two ids.
        params.put("scmid", ((AppInfo.DeviceIds) config.deviceIds.get()).scmid);
        params.put("nscm", ((AppInfo.DeviceIds) config.deviceIds.get()).nscm);
        params.put("aid", config.aid);
        params.put("inst", Integer.toString(config.getInstallState()));
        params.put("lang", UrlEncoder.encode(config.language));
        params.put("sys", UrlEncoder.encode(Build.VERSION.RELEASE));
        params.put("sdk", Integer.toString(Build.VERSION.SDK_INT));
        AppInfo.Codes codes = config.codes;
        params.put("c1", codes.c1);
        params.put("c2", codes.c2);
        // Brand and device name are joined with one space before encoding.
        params.put("model", UrlEncoder.encode(Build.BRAND + ' ' + Build.DEVICE));
        params.put("hm", UrlEncoder.encode(Build.MODEL));
        params.put("man", UrlEncoder.encode(Build.MANUFACTURER));
        params.put("prod", UrlEncoder.encode(Build.PRODUCT));
        params.put("ver", Integer.toString(config.versionCode));
        params.put("installer", UrlEncoder.encode(config.installer));
        params.put("builddate", Integer.toString(20230815));
        String flav = config.flavor;
        // The flavor key is left out when the flavor is null or empty.
        if (!TextUtils.isEmpty(flav)) {
            params.put("flavor", flav);
        }

        String referrer = ReferrerReceiver.retrieve();
        if (referrer != null) {
            // A referrer that already holds an encoded utm_source= in either hex case is taken as
            // encoded and passed unchanged; anything else is encoded once.
            if (!referrer.contains("utm_source%3D") && !referrer.contains("utm_source%3d")) {
                referrer = UrlEncoder.encode(referrer);
            }
            params.put("ref", referrer);
        }
        params.put("appbrain", Integer.toString(config.appBrainVersion));
        params.put("play", Integer.toString(((Integer) SdkFlag.playVersion.get()).intValue()));

        int mode = ContainerClickHandler.mode;
        params.put("sig", String.valueOf(ContainerClickHandler.SignatureHolder.signature));
        return params;
    }
}
