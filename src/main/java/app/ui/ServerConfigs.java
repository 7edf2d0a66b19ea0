/*
 * Builds six ServerConfig constants once in the static initializer, reusing one builder variable.
 * Each config starts from a comma-separated host list or, for promoServer, from adServer through
 * toBuilder, so adServer must be built first. The offer wall and no-Play configs share the host
 * parameter "owserver" and differ only in path prefix and path parameter.
 */
package app.ui;

import cmn.ServerConfig;

/**
 * Server configs used by this SDK.
 */
public final class ServerConfigs {
    /**
     * Server config for the SDK's general API requests.
     */
    public static final ServerConfig appServer;

    /**
     * Server used for ad requests.
     */
    public static final ServerConfig adServer;

    /**
     * Ad server config with the API request path.
     */
    public static final ServerConfig promoServer;

    /**
     * Server used when making requests related to offer walls.
     */
    public static final ServerConfig offerWallServer;

    /**
     * Server used when rendering "this app is not available on google play".
     */
    public static final ServerConfig noPlayServer;

    /**
     * Server used when making mediation related requests.
     */
    public static final ServerConfig mediationServer;

    static {
        ServerConfig.Builder builder = new ServerConfig.Builder(
                "https://sdk-a.service.example,https://sdk-b.service.example"
        );
        builder.hostParam = "pserver";
        builder.pathPrefix = "/api/pb?action=";
        builder.pathParam = "ppath";


        // Port 8086 here, 8092 for the ad, offer wall and no-Play configs, and 8113 for mediation.
        builder.port = 8086;
        builder.secure = true;
        appServer = new ServerConfig(builder);

        builder = new ServerConfig.Builder(
                "https://ads-a.service.example,https://ads-b.service.example");
        builder.hostParam = "adserver";
        builder.secure = true;
        builder.port = 8092;
        adServer = new ServerConfig(builder);

        // Starting from adServer's builder, only the path prefix and path parameter are set here.
        builder = adServer.toBuilder();
        builder.pathPrefix = "/api/pb?action=";
        builder.pathParam = "ppath";
        promoServer = new ServerConfig(builder);

        builder = new ServerConfig.Builder(
                "https://ads-a.service.example");
        // These null and false resets come before pathPrefix and pathParam are set again below, so
        // for those two fields only the later values take effect.
        builder.pathPrefix = null;
        builder.port = 8092;
        builder.secure = true;
        builder.hostParam = "owserver";
        builder.pathParam = null;
        builder.fallbackPath = null;
        builder.fallbackHost = null;
        builder.useCache = false;

        builder.pathPrefix = "/offerwall/";
        builder.pathParam = "offer_url";
        offerWallServer = new ServerConfig(builder);

        builder = new ServerConfig.Builder(
                "https://ads-a.service.example");
        // Same resets as the offer wall config; only pathPrefix and pathParam differ.
        builder.pathPrefix = null;
        builder.port = 8092;
        builder.secure = true;
        builder.hostParam = "owserver";
        builder.pathParam = null;
        builder.fallbackPath = null;
        builder.fallbackHost = null;
        builder.useCache = false;

        builder.pathPrefix = "/no-google-play";
        builder.pathParam = "noplaypath";
        noPlayServer = new ServerConfig(builder);

        // Mediation sets no pathParam, fallback or cache fields, which leaves them at the Builder
        // defaults.
        builder = new ServerConfig.Builder(
                "https://mediation1.service.example");
        builder.hostParam = "medserver";
        builder.pathPrefix = "/api/mediation?action=";
        builder.secure = true;
        builder.port = 8113;
        mediationServer = new ServerConfig(builder);
    }

}
