// Stand-in for the Play Games client's popup-location client binder (payload = the location info it answers with).
package games.internal;

import android.os.Parcelable;

public final class Evaluator extends GamesClientStub {
    public final Parcelable payload;

    public Evaluator(Parcelable payload) {
        this.payload = payload;
    }
}
