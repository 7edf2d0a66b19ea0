package app.ui;

import android.view.View;

/**
 * Click listener that reloads the content of a {@link RedirectScreen}.
 */
public final class ReloadClickListener implements View.OnClickListener {
	public final RedirectScreen owner;

	public ReloadClickListener(RedirectScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Reloads the page currently shown in the owner's web view.
		this.owner.webView.reload();
	}
}
