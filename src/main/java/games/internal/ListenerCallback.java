/*
 * Passes a new CallbackHelper to notifyCallback on each status code; the status code is not
 * forwarded.
 */
package games.internal;

public final class ListenerCallback extends CallbackSupport.ListenerBase<gamestatus.StatusListener> {
    public ListenerCallback(com.google.android.gms.common.api.internal.j_2 listenerHolder) {
        super(listenerHolder);
    }

    @Override
    public final void onStatusCode(int statusCode) {
        notifyCallback(new CallbackHelper(statusCode));
    }
}
