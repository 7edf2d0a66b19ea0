// Stands in for the AppBrain SDK's request protos; c_2 is an ad request's placement (name, period in seconds, sampling tag).
package r9;

public final class o {
    public static final class c_2 {
        public final String name;
        public final int periodSeconds;
        public final String tag;

        public c_2(String name, int periodSeconds, String tag) {
            this.name = name;
            this.periodSeconds = periodSeconds;
            this.tag = tag;
        }
    }
}
