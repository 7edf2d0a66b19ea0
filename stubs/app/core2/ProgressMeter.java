// Stands in for the AppBrain SDK device info holder (processor count).
package app.core2;

public final class ProgressMeter {
    private static final ProgressMeter INSTANCE = new ProgressMeter();

    public static ProgressMeter getInstance() {
        return INSTANCE;
    }

    public int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
