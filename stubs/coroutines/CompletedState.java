// Stands in for kotlinx.coroutines' CompletedExceptionally (a job state holding its failure).
package coroutines;

public class CompletedState {
    public final Throwable cause;
    public final boolean handled;

    public CompletedState(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
