// Stands in for the AppBrain SDK's banner ad callback (wraps a custom-event banner listener; kind says which banner path made it).
package callbacks;

public final class AdCallback {
    public final z5.b_2 listener;
    public final int kind;

    public AdCallback(z5.b_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
