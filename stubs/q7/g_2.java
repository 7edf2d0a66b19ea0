// Stands in for Play services tasks TaskCompletionSource (b = setResult, a = setException).
package q7;

public final class g_2<T> {
    public final Task<T> task = new Task<T>();

    public Task<T> getTask() {
        return task;
    }

    public void b(T result) {
        task.finish(result, null);
    }

    public void a(Exception e) {
        task.finish(null, e);
    }
}
