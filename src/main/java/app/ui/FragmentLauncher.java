/*
 * Shows the ad as a dialog fragment on the given activity. When that is not possible, it starts
 * the dedicated activity with the same extras instead.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import app.core2.ThreadUtils;
import com.appbrain.AppBrainActivity;

public final class FragmentLauncher implements Runnable {

    public final Activity activity;
    public final Bundle extras;

    public FragmentLauncher(final Activity activity, final Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // A gone activity skips the fragment attempt and goes straight to the fallback start,
        // which receives that same activity.
        if (!ThreadUtils.isActivityGone(activity)) {
            boolean launched = false;
            ModalAdDialogFragment dialogFragment = new ModalAdDialogFragment();
            dialogFragment.setArguments(extras);
            try {
                dialogFragment.show(activity.getFragmentManager(), "AppBrainFragment");
                launched = true;
            } catch (IllegalStateException e) {
            }
            if (launched) {
                return;
            }

        }
        // We could not start the fragment, so we start the AppBrainActivity as fallback
        AppBrainActivity.start(activity, extras);
    }

}
