// Stands in for the viewability tracker SDK's util holder: the fetched advertising id and its clock.
package ads.tracking;

public final class Utils {
    public static volatile String advertisingId;

    /** Milliseconds of the wall clock, as a Double. */
    public static Double now() {
        return (double) System.currentTimeMillis();
    }
}
