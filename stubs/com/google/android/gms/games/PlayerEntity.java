// Stand-in for Google Play Games' PlayerEntity (a Parcelable that GamesServiceProxy writes).
package com.google.android.gms.games;

import android.os.Parcelable;

public interface PlayerEntity extends Parcelable {
}
