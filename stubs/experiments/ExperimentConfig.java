// Stands in for the ad SDK's game ad controller the activity creates at start; with no ad server there is nothing for refresh() to reload.
package experiments;

public final class ExperimentConfig {
    public void refresh() {
    }
}
