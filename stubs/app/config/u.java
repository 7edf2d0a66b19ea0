// Stands in for the AppBrain SDK's InterstitialBuilder (a = set the ad id, b(listener) = set the listener, b = the lazily made interstitial manager q2_2).
package app.config;

import app.core2.LazyValue;
import app.core2.Provider;
import app.ui.q2_2;

public final class u {
    public final b2.e_2 options;
    public volatile AdId adId;
    public volatile w_2 listener;
    public final LazyValue b = new LazyValue(new Provider() {
        @Override
        public Object get() {
            return new q2_2(u.this);
        }
    });

    public u(b2.e_2 options) {
        this.options = options;
    }

    public void a(AdId adId) {
        this.adId = adId;
    }

    public void b(w_2 listener) {
        this.listener = listener;
    }
}
