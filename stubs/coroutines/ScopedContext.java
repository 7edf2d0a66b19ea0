// Stands in for kotlinx.coroutines' UndispatchedCoroutine as seen by the resume glue: isInactive() = clearThreadContext().
package coroutines;

public interface ScopedContext {
    boolean isInactive();
}
