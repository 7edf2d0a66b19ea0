/*
 * Handles the answer from the gift dialog. True opens a rating dialog whose rate button leads to
 * the store page; false ends the flow by passing false on to the next callback.
 */
package app.feedback;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import app.screens.AbstractGame;
import app.screens.MessageDialog;

import ads.AdCallbacks;

import app.core2.Callback;

public final class RatePromptConsumer implements Callback<Boolean> {
	public final Callback<Boolean> next;

	@Override
	public final void accept(Boolean rate) {
		RatePrompt rp = this.flow;
		Callback<Boolean> next = this.next;
		if (rate) {
			MarketIntentConsumer marketIntentConsumer = new MarketIntentConsumer(rp);
			MatchGame game = rp.app;
			AbstractGame abstractGame = game.scene.getUiContext();
			MessageDialog.Builder builder = new MessageDialog.Builder(abstractGame);

			builder.setMiddleImage(R.string.feedback_alert_title);
			// The bottom text is resolved to a string through the primary activity, since this
			// builder field takes text, not a resource id.
			builder.bottomImageName = ((AdCallbacks) game.screen.analytics)
					.primaryActivity.getString(R.string.feedback_simple_message);

			builder.setButton(R.string.rate, marketIntentConsumer);
			// The next callback is attached to the rating dialog, so it hears this dialog's result
			// rather than the gift dialog's.
			builder.visibility = (next);
			builder.show();
		} else {
			next.accept(Boolean.FALSE);
		}
	}

	public final RatePrompt flow;

	public RatePromptConsumer(RatePrompt flow, Callback<Boolean> next) {
		super();

		this.flow = flow;
		this.next = next;
	}
}
