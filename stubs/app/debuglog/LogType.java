// Stands in for the AppBrain SDK's debug-log channel enum (R8-unboxed): toNumber gives a channel's wire number.
package app.debuglog;

public final class LogType {
    /** Channels are numbered from 1, as on the wire. */
    public static int toNumber(int channel) {
        return channel;
    }
}
