/*
 * Forwards offer-wall callbacks to the wrapped interstitial screen. Continuing dispatches an
 * ad-clicked event under the screen's id, closing closes the screen, and a wall request asks the
 * screen class to open the offer wall for it.
 */
package app.ui;

public final class AdCallbackAdapter implements OfferWallBridge.OfferWallCallback {
    public final InterstitialScreen controller;

    public AdCallbackAdapter(final InterstitialScreen controller) {
        this.controller = controller;
    }

    @Override
    public final void onContinue() {
        EventListeners.dispatchEvent(controller.getAid(), EventListeners.ScreenEvent.AD_CLICKED);
    }

    @Override
    public final void onClose() {
        controller.close();
    }

    @Override
    public final void onOfferWallRequested() {
        InterstitialScreen.openOfferWall(controller);
    }
}
