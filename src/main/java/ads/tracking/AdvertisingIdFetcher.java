/*
 * Looks up the device advertising ID and stores it in the shared static Utils.advertisingId, but
 * only when the user has not limited ad tracking. The Play services entry call is made through
 * reflection, so a missing class or method ends in a logged warning instead of a crash, while any
 * other failure goes to ErrorReporter.
 */
package ads.tracking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdFetcher implements Runnable {
    public final Context context;

    public AdvertisingIdFetcher(final Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try
        {
            // getAdvertisingIdInfo is static, so invoke gets a null receiver; the library call
            // blocks and must not run on the main thread.
            final Object adInfo = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getMethod("getAdvertisingIdInfo", new Class[] { Context.class })
                    .invoke(null, new Object[]{context});

            final boolean isLimitAdTrackingEnabled = (boolean) AdvertisingIdClient.Info.class
                    .getMethod("isLimitAdTrackingEnabled")
                    .invoke(adInfo);

            // When tracking is limited, Utils.advertisingId keeps whatever value it already had;
            // it is not cleared.
            if (!isLimitAdTrackingEnabled) {
                Utils.advertisingId = (String) AdvertisingIdClient.Info.class
                        .getMethod("getId")
                        .invoke(adInfo);

                logging.Logger.log(Log.DEBUG, "Util", this, "Retrieved Advertising ID = " + Utils.advertisingId);
            }
            else {
                logging.Logger.log(Log.DEBUG, "Util", this, "User has limited ad tracking");
            }
        } catch (ClassNotFoundException e) {
            logging.Logger.warn("Util", this, "ClassNotFoundException while retrieving Advertising ID");
        } catch (NoSuchMethodException e) {
            logging.Logger.warn("Util", this, "NoSuchMethodException while retrieving Advertising ID");
        } catch(Exception e) {
            ErrorReporter.report(e);
        }
    }
}
