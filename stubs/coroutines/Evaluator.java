// Stands in for kotlinx.coroutines' DispatchedTask as the resume glue reads it (takeState, exceptional and successful results).
package coroutines;

public interface Evaluator {
    Object takeState();

    Throwable exceptionOf(Object state);

    Object successOf(Object state);
}
