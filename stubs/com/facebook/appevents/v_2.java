// Stands in for a Facebook SDK string helper (e = concatenation of two parts).
package com.facebook.appevents;

public final class v_2 {
    public static String e(String first, String second) {
        return first + second;
    }

    /** getNumber() of an R8-unboxed enum value numbered from 1 (a debug-log counter key). */
    public static int c(int value) {
        return value;
    }
}
