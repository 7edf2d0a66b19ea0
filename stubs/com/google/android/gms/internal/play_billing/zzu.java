// Stands in for Play Billing's internal ImmutableList.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/**
 * An unmodifiable list.
 */
public final class zzu<E> extends AbstractList<E> {
    /**
     * Only the empty list can be built in this stub, unlike the real ImmutableList.
     */
    private static final zzu<Object> EMPTY = new zzu<>(new Object[0]);
    private final Object[] items;

    private zzu(Object[] items) {
        this.items = items;
    }

    /** The empty list. */
    @SuppressWarnings("unchecked")
    public static <E> zzu<E> zzl() {
        return (zzu<E>) EMPTY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
