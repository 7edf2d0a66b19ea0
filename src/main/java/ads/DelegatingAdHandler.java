package ads;

import android.app.Activity;
import android.content.Context;

import app.ads.RewardedAdSource;
import com.zalnonex.match.MainActivityWithAds;

import java.util.Objects;

/**
 * Forwards both calls to the delegate unchanged.
 */
public final class DelegatingAdHandler implements RewardedAdSource {
    public final RewardedAdSource delegate;

    public DelegatingAdHandler(RewardedAdSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady(Context context) {
        int id = MainActivityWithAds.DEFAULT_FLAG;
        RewardedAdSource delegate = this.delegate;
        // These results are discarded. Only the forwarded call has an effect.
        Objects.toString(delegate);
        String threadName = Thread.currentThread().getName();
        // A null delegate throws here.
        return delegate.isReady(context);
    }

    @Override
    public final void show(Activity activity) {
        int id = MainActivityWithAds.DEFAULT_FLAG;
        RewardedAdSource delegate = this.delegate;
        Objects.toString(delegate);
        String threadName = Thread.currentThread().getName();
        // A null delegate throws here.
        delegate.show(activity);
    }
}
