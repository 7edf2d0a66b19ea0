/*
 * Runs a TaskRunnable built from the feedback context on the activity's UI thread each time it is
 * called.
 */
package app.feedback;

import app.core2.Callback;
import app.experiment.TaskRunnable;

public final class UiThreadConsumer implements Callback<Boolean>
{
	public final FeedbackContext context;

	@Override
	public final void accept(Boolean accepted)
	{
		FeedbackContext context = this.context;
		// The received Boolean is not checked, so any result starts the task.
		context.activity.runOnUiThread(new TaskRunnable(context, 2));
	}

	public UiThreadConsumer(FeedbackContext context) {
		super();

		this.context = context;
	}
}
