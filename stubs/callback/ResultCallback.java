// Stand-in for Google Play services' Drive Contents of an open snapshot (a Parcelable that GamesServiceProxy writes).
package callback;

import android.os.Parcelable;

public interface ResultCallback extends Parcelable {
}
