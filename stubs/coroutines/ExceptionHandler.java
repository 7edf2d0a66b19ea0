// Stands in for kotlinx.coroutines' CoroutineExceptionHandler (a context element; Key.instance is its key).
package coroutines;

public interface ExceptionHandler extends kotlin.coroutines.CoroutineContext.Element {
    void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception);

    final class Key implements kotlin.coroutines.CoroutineContext.Key<ExceptionHandler> {
        public static final Key instance = new Key();
    }
}
