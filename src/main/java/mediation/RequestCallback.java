/*
 * Keeps the mediator and the catalog entry behind one mediated load, plus a clicked flag.
 */
package mediation;

import app.message.BoosterCatalog;

public final class RequestCallback implements MediatedInterstitial.InterstitialCallback {
    public boolean clicked;
    public final InterstitialMediator mediator;
    public final BoosterCatalog response;

    public RequestCallback(InterstitialMediator mediator, BoosterCatalog config) {
        this.mediator = mediator;
        this.response = config;
    }
}
