/*
 * Supplies handlers made with Handler.createAsync, whose messages are not held back by
 * synchronization barriers; needs API 28.
 */
package app.core2;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

@TargetApi(28)
public final class AsyncHandlerFactory extends HandlerFactory {

	@Override
	public Handler createHandler(Looper looper) {
		return Handler.createAsync(looper);
	}
}
