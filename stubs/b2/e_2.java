// Stands in for the AppBrain SDK's interstitial options (a = set the placement tag the requests carry).
package b2;

public final class e_2 {
    public String tag;

    public void a(String tag) {
        this.tag = tag;
    }
}
