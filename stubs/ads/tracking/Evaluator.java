// Stands in for one of the ad SDK's viewability trackers (see ViewDisplayTracker): tracking is off.
package ads.tracking;

public final class Evaluator extends ViewDisplayTracker {
}
