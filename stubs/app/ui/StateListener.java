// Stands in for the AppBrain SDK's banner state listener (the banner view's callbacks; none is called on the proxy).
package app.ui;

public final class StateListener {
    public interface Listener {
    }
}
