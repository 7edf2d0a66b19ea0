// Stand-in for Google Play Games' SnapshotMetadataChangeEntity (a Parcelable that GamesServiceProxy writes).
package session;

import android.os.Parcelable;

public interface SessionChange extends Parcelable {
}
