// Stands in for the Play Install Referrer library's InstallReferrerClientImpl: the Play Store service answers with an organic referrer.
package referrer;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Binds no service, unlike the real client: startConnection always reports result 0 from the main
 * looper, and getInstallReferrer returns the fixed referrer with both timestamps set to zero.
 */
public class ProgressMeter extends InstallReferrerClient {
    /** What the Play Store service reports for an install that came from no campaign. */
    public static String referrer = "utm_source=google-play&utm_medium=organic";

    public final Context applicationContext;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int clientState;
    public ServiceConnection serviceConnection;
    public Object service;

    public ProgressMeter(Context context) {
        applicationContext = context.getApplicationContext();
    }

    @Override
    public void startConnection(final InstallReferrerStateListener listener) {
        clientState = 1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                clientState = 2;
                service = this;
                listener.onInstallReferrerSetupFinished(0);
            }
        });
    }

    @Override
    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (clientState != 2) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        bundle.putLong("referrer_click_timestamp_seconds", 0L);
        bundle.putLong("install_begin_timestamp_seconds", 0L);
        return new ReferrerDetails(bundle);
    }
}
