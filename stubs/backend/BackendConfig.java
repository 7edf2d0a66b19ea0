// Stand-in for libGDX AndroidApplicationConfiguration.
package backend;

public class BackendConfig {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
    /**
     * Null until set, unlike libGDX, whose configuration starts with a fill strategy.
     */
    public glview.ResolutionStrategy resolutionStrategy;
}
