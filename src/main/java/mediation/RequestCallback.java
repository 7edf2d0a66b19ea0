package mediation;

import app.message.MediationResponse;

/**
 * Binds one request's callbacks to its mediator and the config it was created from.
 */
public final class RequestCallback implements MediatedInterstitial.InterstitialCallback {
    public boolean reported;
    public final InterstitialMediator mediator;
    public final MediationResponse config;

    public RequestCallback(InterstitialMediator mediator, MediationResponse config) {
        this.mediator = mediator;
        this.config = config;
    }
}
