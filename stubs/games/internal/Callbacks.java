// Stands in for the Play services result-callback interface that releases results (Callback.onResult).
package games.internal;

public final class Callbacks {
    public interface Callback {
        void onResult(Object result, lifecycle.ResultSink api, java.util.ArrayList status);
    }
}
