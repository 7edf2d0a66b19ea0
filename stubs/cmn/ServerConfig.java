// Stands in for the AppBrain SDK's server address config: built-in hosts, overridable by the SDK setting named hostParam (e.g. medserver=127.0.0.1 in runs and tests).
package cmn;

import app.ui.AppSettings;

public final class ServerConfig {
    public static final class Builder {
        /** Comma-separated built-in base URLs; the first is used. */
        public String base;
        public String hostParam;
        public String pathPrefix;
        public String pathParam;
        public String fallbackPath;
        public String fallbackHost;
        public int port;
        public boolean secure;
        public boolean useCache = true;

        public Builder(String base) {
            this.base = base;
        }
    }

    private final Builder config;

    public ServerConfig(Builder builder) {
        config = new Builder(builder.base);
        config.hostParam = builder.hostParam;
        config.pathPrefix = builder.pathPrefix;
        config.pathParam = builder.pathParam;
        config.fallbackPath = builder.fallbackPath;
        config.fallbackHost = builder.fallbackHost;
        config.port = builder.port;
        config.secure = builder.secure;
        config.useCache = builder.useCache;
    }

    public Builder toBuilder() {
        Builder b = new Builder(config.base);
        b.hostParam = config.hostParam;
        b.pathPrefix = config.pathPrefix;
        b.pathParam = config.pathParam;
        b.fallbackPath = config.fallbackPath;
        b.fallbackHost = config.fallbackHost;
        b.port = config.port;
        b.secure = config.secure;
        b.useCache = config.useCache;
        return b;
    }

    /**
     * The base URL requests go to: a host from the setting hostParam is reached over plain http on
     * port; otherwise the first built-in URL. The path prefix (or the setting pathParam) follows.
     */
    @Override
    public String toString() {
        String host = config.hostParam == null ? null : AppSettings.getString(config.hostParam, null);
        String url;
        if (host != null && host.length() > 0) {
            url = host.contains("://") ? host : "http://" + host + ":" + config.port;
        } else {
            url = config.base.split(",")[0];
        }
        String path = config.pathParam == null ? null : AppSettings.getString(config.pathParam, null);
        if (path == null) {
            path = config.pathPrefix;
        }
        return path == null ? url : url + path;
    }
}
