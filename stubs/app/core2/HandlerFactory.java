// Stands in for the AppBrain SDK handler factory (plain handlers; AsyncHandlerFactory makes async ones).
package app.core2;

import android.os.Handler;
import android.os.Looper;

public class HandlerFactory {
    public Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
