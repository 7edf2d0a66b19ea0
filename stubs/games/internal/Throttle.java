// Stand-in for a Google Play Games internal callback binder (IGamesCallbacks under a renamed type) that GamesServiceProxy writes.
package games.internal;

import android.os.IInterface;

public interface Throttle extends IInterface {
}
