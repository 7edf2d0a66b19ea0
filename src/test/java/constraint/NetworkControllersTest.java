/*
 * Checks that the metered and not-roaming network controllers judge the same active network, which
 * Robolectric's ConnectivityManager shadow fakes as a connected, roaming mobile connection. Each
 * controller gets the same two specs, one per required network type. Both controllers report to
 * one shared ConstraintsMonitor, whose callback copies met and not-met ids into two lists. The
 * assertions then expect the metered spec to be reported as met and the not-roaming spec as not
 * met.
 */
package constraint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import constraints.ConstraintsCallback;
import constraints.ConstraintsMonitor;
import model.CoordinateMapper;
import work.NetworkType;

@RunWith(RobolectricTestRunner.class)
public class NetworkControllersTest {

    @Test
    public void controllersReportFromTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is a mobile one with subtype 0 and is available. It is connected in both its
        // detailed and its coarse state. Roaming is set on the next line so that the not-roaming
        // check has a reason to fail.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        mobile.setRoaming(true);
        shadowOf(cm).setActiveNetworkInfo(mobile);

        final List<String> met = new ArrayList<String>();
        final List<String> notMet = new ArrayList<String>();
        ConstraintsMonitor monitor = new ConstraintsMonitor(new ConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> ids) {
                met.addAll(ids);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> ids) {
                notMet.addAll(ids);
            }
        });
        CoordinateMapper meteredSpec = new CoordinateMapper("metered");
        meteredSpec.constraints.requiredNetworkType = NetworkType.METERED;
        CoordinateMapper notRoamingSpec = new CoordinateMapper("not-roaming");
        notRoamingSpec.constraints.requiredNetworkType = NetworkType.NOT_ROAMING;
        List<CoordinateMapper> specs = Arrays.asList(meteredSpec, notRoamingSpec);

        // The listener is set before update because the results of update are checked through the
        // monitor's lists right after. The null second constructor argument is passed as it
        // stands.
        NetworkMeteredController metered = new NetworkMeteredController(context, null);
        metered.listener = monitor;
        metered.update(specs);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(context, null);
        notRoaming.listener = monitor;
        notRoaming.update(specs);

        // A connected mobile network is metered, and it is roaming.
        assertEquals(Arrays.asList("metered"), metered.trackedIds);
        assertEquals(true, met.contains("metered"));
        assertEquals(true, notMet.contains("not-roaming"));
        assertEquals(false, met.contains("not-roaming"));
    }
}
