/*
 * Custom-event banner entry point. The server parameter is parsed as a provider config, turned
 * into a provider by ProviderFactory and loaded through AdmobLoadTask, which answers the listener.
 * The pause, resume and destroy callbacks do nothing.
 */
package app.ads3;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import org.json.JSONObject;

import n5.g_2;
import y5.f_2;
import z5.b_2;

public class AdmobSCM implements CustomEventBanner {

	@Override
	public void requestBannerAd(Context context, b_2 listener,
			String serverParameter, g_2 adSize,
			f_2 mediationAdRequest, Bundle customEventExtra) {
		try {
			JSONObject params = new JSONObject(serverParameter);
			AdProvider provider = ProviderFactory.create(context, params);
			new AdmobLoadTask(listener, provider, context).execute((Void) null);
		} catch (Exception e) {
			// Only malformed JSON reaches this point. A well-formed config with a bad type or
			// field yields a NullProvider instead, which AdmobLoadTask reports as b(3).
			listener.b(0);
		}
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

}
