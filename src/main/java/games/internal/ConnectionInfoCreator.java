/*
 * Rebuilds an OptionsScreen from a parcel in a header-tagged field format. It reads the object
 * header to find the end position, then loops over fields, reading field 1 as a Bundle and field 2
 * as a binder and skipping unknown ids. Finally it checks that reading stopped exactly at that
 * end.
 */
package games.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.BoosterPicker;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = BoosterPicker.validateObjectHeader(parcel);
        // Fields missing from the parcel stay null and are handed to OptionsScreen as null.
        Bundle bundle = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            switch ((char) header) {
                case 1:
                    bundle = BoosterPicker.createBundle(parcel, header);
                    break;
                case 2:
                    binder = BoosterPicker.readBinder(parcel, header);
                    break;
                default:
                    BoosterPicker.skipField(parcel, header);
                    break;
            }
        }
        BoosterPicker.ensureAtEnd(parcel, end);
        return new OptionsScreen(bundle, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OptionsScreen[size];
    }
}
