// Stands in for the AppBrain SDK's settings host used before the SDK is ready (defaults, nothing scheduled), merged by R8 with kotlinx JobSupport's state helpers (COMPLETING_WAITING_CHILDREN, unboxState).
package fallback;

public final class FallbackAppHost implements app.config.AppHost {
    public static final Object unresolved = new kotlinx.coroutines.internal.Symbol("COMPLETING_WAITING_CHILDREN");

    public static Object unwrap(Object state) {
        return state;
    }

    @Override
    public String getValue(String key) {
        return null;
    }

    @Override
    public String getStringValue(String key, String fallback) {
        return fallback;
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public void post(Runnable task) {
    }
}
