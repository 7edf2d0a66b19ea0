// Stand-in for AdMob's mediation CustomEventAdapter: the adapter whose banner view (field a) the custom event fills in.
package com.google.android.gms.ads.mediation.customevent;

public final class CustomEventAdapter {
    /** The loaded banner view. */
    public android.view.View a;
}
