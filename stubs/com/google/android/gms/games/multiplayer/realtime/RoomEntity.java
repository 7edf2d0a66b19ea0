// Stand-in for Google Play Games' RoomEntity (a Parcelable that GamesServiceProxy writes).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcelable;

public interface RoomEntity extends Parcelable {
}
