/*
 * Helpers shared by the banner and interstitial mediation code. Two wrappers pair an adapter with
 * its network type. A builder makes a NetworkRequest for an ad id and an ad type. A reflective
 * helper creates optional adapter classes by name.
 */
package mediation;

import android.util.Log;

import app.config.AdId;
import app.message.EnumMappers;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.google.android.gms.internal.ads.a_2;
import proto.NetworkRequest;

public final class MediationUtil {
  public static final class BannerAdapterWrapper {
    public final int type;
    public final AppBrainBannerAdapter adapter;

    public BannerAdapterWrapper(AppBrainBannerAdapter a, int t) {
      adapter = a;
      type = t;
    }

    /**
     * Errors thrown on destroy are logged and swallowed, so cleanup loops such as destroyBanners
     * keep going.
     */
    public final void destroy() {
      try {
        adapter.onDestroy();
      } catch (Throwable e) {
        Log.println(Log.INFO, "AppBrain", "Error destroying banner: "
            + EnumMappers.getNetworkNameSafe(type) + ", " + e);
      }
    }

    @Override
    public final String toString() {
      return EnumMappers.getNetworkNameSafe(type).concat(" adapter (safely wrapped)");
    }
  }

  public static final class InterstitialAdapterWrapper {
    public final int type;
    public final AppBrainInterstitialAdapter adapter;

    public InterstitialAdapterWrapper(AppBrainInterstitialAdapter adapterToWrap, int type) {
      adapter = adapterToWrap;
      this.type = type;
    }
  }

  /**
   * Returns null, after calling a_2.f, unless type is 1 and appId.interstitial is true, or type is
   * 2 and appId.isBanner is true. Example: type 2 with isBanner false gives null.
   */
  public static NetworkRequest buildRequest(AdId appId, int type) {
    switch (type - 1) {
      case 0:
        if (!appId.interstitial) {
          a_2.f(type);
          return null;
        }
        break;
      case 1:
        if (!appId.isBanner) {
          a_2.f(type);
          return null;
        }
        break;
      default:
        a_2.f(type);
        return null;
    }
    u7.l_2.a_2 builder = NetworkRequest.newBuilder();
    // The presence field gets bit 1 when network is written and bit 2 when adId is written.
    builder.m();
    NetworkRequest request = (NetworkRequest) builder.b;
    request.presence = 1 | request.presence;
    request.network = a_2.a(type);
    int id = appId.id;
    builder.m();
    NetworkRequest request1 = (NetworkRequest) builder.b;
    request1.presence |= 2;
    request1.adId = id;
    return (NetworkRequest) builder.k();
  }

  /**
   * Any failure, such as a missing class or no usable no-arg constructor, is logged and returns
   * null, which the banner code treats as no adapter for that network.
   */
  public static <T> T createInstance(String className) {
    try {
      return (T) Class.forName(className).newInstance();
    } catch (Throwable t) {
      Log.println(Log.INFO, "AppBrain", "Could not create " + className + ", " + t);
      return null;
    }
  }

  public static final int NONE = 0;
}
