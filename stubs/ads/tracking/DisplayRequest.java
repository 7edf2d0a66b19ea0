// Stands in for the ad SDK's viewability request (type only: nothing is measured).
package ads.tracking;

public final class DisplayRequest {
}
