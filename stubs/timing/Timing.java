// Stands in for the AppBrain SDK's settings timing: startTime is when the SDK settings last changed (0 until they do).
package timing;

public final class Timing {
    public static volatile long startTime;
}
