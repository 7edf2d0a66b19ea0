/*
 * Lazily created singleton request manager bound to ServerConfigs.promoServer; getInstance creates
 * it on the first call under the class lock, and createRequest hands each request and path to
 * requestCache, which builds the ServerRequest.Builder.
 */
package app.ui;

import request.ServerRequest;
import app.service.BaseManager;

/**
 * Singleton manager for requests to the promotion server config.
 */
public final class AdRequestManager extends BaseManager {
    public static AdRequestManager instance;

    public final FieldValueWriter requestCache = new FieldValueWriter();

    public AdRequestManager() {
        super(ServerConfigs.promoServer);
    }

    public static synchronized AdRequestManager getInstance() {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    @Override
    public ServerRequest.Builder createRequest(u7.l_2 request,
                                                String path) {
        return requestCache.buildRequestWithDefaults(request, path);
    }
}
