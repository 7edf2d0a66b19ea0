// Stand-in for Google Play Games' internal Parcel helpers (zzb writes a parcelable after its presence flag).
package com.google.android.gms.internal.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzd {
    private zzd() {
    }

    public static void zzb(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }
}
