/*
 * Immutable holder bundling the game host, the Android activity and a tag string, passed to the
 * invite dialog and its UI-thread task.
 */
package app.feedback;

import android.app.Activity;

import app.screens.AbstractGame;

public final class FeedbackContext
{
    public final AbstractGame host;
    public final Activity activity;
    public final String tag;

    public FeedbackContext(AbstractGame host, Activity activity, String tag)
    {
        super();

        this.host = host;
        this.activity = activity;
        this.tag = tag;
    }
}
