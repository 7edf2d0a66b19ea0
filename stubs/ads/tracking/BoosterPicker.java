// Stands in for the viewability tracker SDK's tracker listener interface (no callbacks are called).
package ads.tracking;

public interface BoosterPicker {
}
