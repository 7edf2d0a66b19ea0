// Stand-in for Google Play Games' ParticipantResult (a Parcelable that GamesServiceProxy writes).
package results;

import android.os.Parcelable;

public interface TurnResult extends Parcelable {
}
