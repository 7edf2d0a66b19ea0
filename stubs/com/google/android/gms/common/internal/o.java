// Stand-in for Google Play services' internal Preconditions (a = checkArgument, j = checkState with a message).
package com.google.android.gms.common.internal;

public final class o {
    private o() {
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void j(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
