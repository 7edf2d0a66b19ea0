// Stands in for Google Mobile Ads' FullScreenContentCallback: a full-screen ad reports shown, then dismissed (or failed to show).
package adsdk;

public abstract class FullScreenListener {
    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(ShowFailure adError) {
    }
}
