/*
 * Marks specs that need a non-roaming network and reports whether a NetworkState leaves that need
 * unmet, sharing the network tracker from Trackers.
 */
package constraint;

import android.content.Context;
import android.os.Build;

import constraints.NetworkState;

import executor.TaskExecutor;

import model.CoordinateMapper;

import trackers.NetworkStateTracker;
import trackers.Trackers;

import work.NetworkType;
import work.RetryingFuture;

/** NetworkNotRoamingController. */
public final class NetworkNotRoamingController extends ConstraintController {

    static {
        RetryingFuture.tag("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matches(CoordinateMapper workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object o) {
        NetworkState networkState = (NetworkState) o;
        // Below API 24 only connectivity is checked and roaming is ignored.
        if (Build.VERSION.SDK_INT < 24) {
            RetryingFuture.getInstance().log();
            return !networkState.connected;
        }
        // Constrained if either flag fails; e.g. connected=true with notRoaming=false gives true,
        // so matched work waits.
        return !networkState.connected || !networkState.notRoaming;
    }
}
