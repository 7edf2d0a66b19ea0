// Stands in for a Consumer-style callback interface.
package y1;

public interface y_2 {
    void accept(Object value);
}
