// Stands in for the AppBrain SDK value provider interface.
package app.core2;

public interface Provider<T> {
    T get();
}
