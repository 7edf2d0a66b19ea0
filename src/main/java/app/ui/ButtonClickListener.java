package app.ui;

import android.view.View;

/**
 * An internal listener for the button of the {@link InterstitialScreen}.
 */
public final class ButtonClickListener implements View.OnClickListener {
	public final InterstitialScreen owner;

	public ButtonClickListener(InterstitialScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Delegates to the screen's static handler. The listener keeps the screen referenced while
		// it lives.
		InterstitialScreen.handleButtonClick(this.owner);
	}
}
