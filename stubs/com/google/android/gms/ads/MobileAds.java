// Stands in for Google Mobile Ads' MobileAds entry point (a = initialize): sets up the client singleton, no network.
package com.google.android.gms.ads;

import android.content.Context;

import u5.u2_2;

public final class MobileAds {
    public static void a(Context context) {
        u2_2 client = u2_2.b();
        synchronized (client.e) {
            if (client.f == null) {
                client.f = new u2_2.a_2();
            }
        }
    }
}
