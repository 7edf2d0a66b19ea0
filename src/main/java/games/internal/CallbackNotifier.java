/*
 * Passes each target listener, with no data, to the wrapped callback listener's accept method.
 */
package games.internal;

public final class CallbackNotifier extends CallbackSupport.Notifier {
    public final CallbackSupport.CallbackListener callback;

    public CallbackNotifier(CallbackSupport.CallbackListener callbackListener) {
        this.callback = callbackListener;
    }

    @Override
    public final void notifyListener(Object listener) {
        this.callback.accept(listener);
    }
}
