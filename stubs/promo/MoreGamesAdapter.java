// Stand-in for the AppBrain SDK's "more games" offer wall: show() opens the SDK's offerwall screen, in a dialog when modal, else in its own activity.
package promo;

import android.os.Bundle;

import app.ui.FragmentLauncher;
import com.appbrain.AppBrainActivity;

public final class MoreGamesAdapter {

    public static void show(android.app.Activity activity, Builder builder) {
        Bundle extras = new Bundle();
        extras.putString("screen", "offerwall");
        extras.putSerializable("intlop", new app.ui.InterstitialOptions());
        extras.putInt("src", app.api.ScreenReason.DIRECT.value);
        if (builder.modal) {
            new FragmentLauncher(activity, extras).run();
        } else {
            AppBrainActivity.start(activity, extras);
        }
    }

    public static final class Builder {
        public final MoreGamesSource source;
        public final analytics.InterstitialTrigger trigger;
        public boolean modal = true;

        public Builder(MoreGamesSource source, analytics.InterstitialTrigger trigger) {
            this.source = source;
            this.trigger = trigger;
        }
    }
}
