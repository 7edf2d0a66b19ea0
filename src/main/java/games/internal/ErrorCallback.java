/*
 * Delivers an error result built only from the status code; the message is not passed on.
 */
package games.internal;

public final class ErrorCallback extends CallbackSupport.CallbackBase<Object> {
    public ErrorCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onCodeAndMessage(int statusCode, String message) {
        deliverResult(new CallbackSupport.ErrorResult(statusCode));
    }
}
