/*
 * Rewarded-ad source that passes readiness checks and show requests unchanged to the source given
 * at construction. Callers can hold this type while the real behavior stays in the wrapped object.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import app.ads.RewardedAdSource;

public final class DelegatingAdHandler implements RewardedAdSource {
    public final RewardedAdSource delegate;

    public DelegatingAdHandler(RewardedAdSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady(Context context) {
        RewardedAdSource delegate = this.delegate;
        return delegate.isReady(context);
    }

    @Override
    public final void show(Activity activity) {
        RewardedAdSource delegate = this.delegate;
        delegate.show(activity);
    }
}
