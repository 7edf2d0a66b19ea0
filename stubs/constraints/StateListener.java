// Stands in for androidx.work ConstraintListener: told each new state of a constraint tracker.
package constraints;

public interface StateListener<T> {
    void setState(T t);
}
