/*
 * On a true answer, opens the store listing for the running app's package through a VIEW intent
 * with a market URI; false does nothing.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core2.Callback;

public final class MarketIntentConsumer implements Callback<Boolean> {
	public final RatePrompt prompt;

	@Override
	public final void accept(Boolean accepted) {
		if(accepted)
		{
			final Activity activity = this.prompt.activity;

			try {
				Intent startIntent = new Intent("android.intent.action.VIEW");
				startIntent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
				activity.startActivity(startIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public MarketIntentConsumer(RatePrompt prompt) {
		super();

		this.prompt = prompt;
	}
}
