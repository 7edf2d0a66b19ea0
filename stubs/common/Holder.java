// Stands in for the viewability tracker SDK's optional-value holder.
package common;

public final class Holder<T> {
    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
