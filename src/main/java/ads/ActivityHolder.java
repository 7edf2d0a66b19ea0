package ads;

import com.zalnonex.match.MainActivityWithAds;

/** A simple class whose object stores a {@link MainActivityWithAds}. */
public final class ActivityHolder {
    public final MainActivityWithAds activity;

    /**
     * Stores the given activity reference as is.
     */
    public ActivityHolder(MainActivityWithAds activity) {
        this.activity = activity;
    }
}
