// Stand-in for Google Play Games' Players API result types.
package players;

import com.google.android.gms.common.api.Result;

public final class PlayerLoader {
    /** The result of a players load. */
    public interface LoadResult extends Result {
    }

    private PlayerLoader() {
    }
}
