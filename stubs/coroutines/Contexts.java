// Stands in for kotlinx.coroutines' CoroutineContextKt.updateUndispatchedCompletion: no undispatched completion is tracked, so there is no scope.
package coroutines;

public final class Contexts {
    public static ScopedContext startScope(kotlin.coroutines.Continuation<?> continuation,
            kotlin.coroutines.CoroutineContext context, Object oldValue) {
        return null;
    }
}
