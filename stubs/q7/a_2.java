// Stands in for Play services tasks Continuation.
package q7;

public interface a_2<T, R> {
    R then(Task<T> task) throws Exception;
}
