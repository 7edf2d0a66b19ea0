// Stands in for an R8 enum-unboxing helper in this package: b(value) is the ordinal of an unboxed enum value (values are numbered from 1).
package com.google.android.gms.internal.ads;

public final class a_2 {
    public static int b(int value) {
        return value - 1;
    }

    /** name() of an unboxed mediation ad type: 1 INTERSTITIAL, 2 BANNER; other values give "null". */
    public static String f(int value) {
        return value == 1 ? "INTERSTITIAL" : value == 2 ? "BANNER" : "null";
    }

    /** name() of an unboxed offerwall bridge state: 1 STARTING, 2 OFFERS_RETURNED, 3 IMPRESSION_SENT, 4 NO_TRACKING. */
    public static String g(int value) {
        return value == 1 ? "STARTING" : value == 2 ? "OFFERS_RETURNED" : value == 3 ? "IMPRESSION_SENT" : value == 4 ? "NO_TRACKING" : "null";
    }

    /** getNumber() of an unboxed mediation ad type: its wire number, counted from 0. */
    public static int a(int value) {
        return value - 1;
    }
}
