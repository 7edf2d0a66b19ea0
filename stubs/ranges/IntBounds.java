// Stands in for kotlin.ranges.IntRange (first..last inclusive).
package ranges;

/**
 * Holds both inclusive ends and prints them as first..last, without IntRange's iteration, contains
 * or equals.
 */
public final class IntBounds {
    public final int first;
    public final int last;

    public IntBounds(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
