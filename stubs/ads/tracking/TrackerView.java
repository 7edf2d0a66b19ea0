// Stands in for the ad SDK's viewability session of a WebView (type only: nothing is measured).
package ads.tracking;

public final class TrackerView {
}
