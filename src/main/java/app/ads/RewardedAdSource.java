/*
 * Ready check and show for a rewarded ad; both ad classes implement it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public interface RewardedAdSource {
    boolean isReady(Context context);

    void show(Activity activity);
}
