// Stands in for Play services' Releasable (a result holding resources).
package lifecycle;

public interface Releasable {
    void release();
}
