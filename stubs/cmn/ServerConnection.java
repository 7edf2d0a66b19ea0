// Stands in for the AppBrain SDK's connection to one of its servers: the first of the config's base URLs, then path and action.
package cmn;

public final class ServerConnection {
    public static final class Config {
        /** Comma-separated base URLs. */
        public final String base;
        public String path;
        public String action;
        public int version;
        public boolean signed;

        public Config(String base) {
            this.base = base;
        }
    }

    public final Config config;

    public ServerConnection(Config config) {
        this.config = config;
    }

    /** The URL a request with the given action goes to. */
    public String url(String action) {
        String base = config.base.split(",")[0];
        return base + (config.path == null ? "" : config.path) + (config.action == null ? action : config.action);
    }
}
