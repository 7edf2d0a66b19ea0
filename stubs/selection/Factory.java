// Stands in for the viewability tracker SDK's factory interface that creates a tracker on demand.
package selection;

public interface Factory<T> {
    common.Holder<T> create();
}
