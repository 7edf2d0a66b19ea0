// Stands in for the AppBrain SDK platform helper: picks the handler factory for this API level.
package app.core2;

import android.os.Build;

public final class AppDialogs {
    public static HandlerFactory handlerFactory() {
        return Build.VERSION.SDK_INT >= 28 ? new AsyncHandlerFactory() : new HandlerFactory();
    }
}
