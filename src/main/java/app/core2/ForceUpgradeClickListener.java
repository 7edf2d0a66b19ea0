/*
 * Handles a dialog button by opening the store page for this app's package with the
 * "force_upgrade" tag, then finishing the owner's activity.
 */
package app.core2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class ForceUpgradeClickListener implements DialogInterface.OnClickListener {

	public final UpdateDialogHelper owner;

	public ForceUpgradeClickListener(final UpdateDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		final Activity activity = owner.activity;
		MarketLauncher.openMarketPage(activity,
				activity.getPackageName(), "force_upgrade");
		// Close the activity
		owner.activity.finish();
	}

}
