// Stands in for Kotlin's Sequence.asIterable() wrapper under its R8 name.
package i9;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class f_2<T> implements Iterable<T> {
    public final Sequence<T> sequence;

    public f_2(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
