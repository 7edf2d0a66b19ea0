// Stands in for Play Billing's internal Iterables helper.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/**
 * First element of an iterable.
 */
public final class zzz {
    private zzz() {
    }

    /** The first element, or the default when there is none. */
    public static <T> T zza(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> it = iterable.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
