// Stands in for a Facebook SDK string helper (e = concatenation of two parts).
package com.facebook.appevents;

public final class v_2 {
    public static String e(String first, String second) {
        return first + second;
    }
}
