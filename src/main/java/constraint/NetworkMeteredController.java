/*
 * Marks specs that need a metered network and decides from a NetworkState whether that need is
 * unmet, using the network tracker shared through Trackers.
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

/** Constraints Controller for Metered networks. */
public final class NetworkMeteredController extends ConstraintController {

    static {
        RetryingFuture.tag("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super((NetworkStateTracker) Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matches(CoordinateMapper workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object o) {
        NetworkState networkState = (NetworkState) o;
        boolean satisfied = true;
        // Below API 26 only connectivity counts, and the metered flag is ignored.
        if (Build.VERSION.SDK_INT < 26) {
            RetryingFuture.getInstance().log();
            return !networkState.connected;
        }
        // From API 26 both flags must hold; e.g. connected but unmetered leaves satisfied false,
        // so true (constrained) is returned.
        if (!networkState.connected || !networkState.metered) {
            satisfied = false;
        }
        return !satisfied;
    }
}
