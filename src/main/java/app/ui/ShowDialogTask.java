/*
 * Applies the shared rule manager's rules to an activity, accepting only rules with a false
 * activity flag and a matching class pattern.
 */
package app.ui;

import android.app.Activity;

public final class ShowDialogTask implements Runnable {
	public final Activity activity;

	@Override
	public final void run() {
		RuleManager.Holder.INSTANCE.applyRules(this.activity, 2,
				new ActivityFilter.ActivityMatcher(this.activity, false));
	}

	public ShowDialogTask(Activity activity) {
		this.activity = activity;
	}
}
