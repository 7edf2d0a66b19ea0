// Stands in for the AppBrain SDK's debug event log (kept only while its debug log is open, which it never is here).
package app.ui;

public final class EventLog {
    public static final class Entry {
        public final int type;
        public final String message;

        public Entry(int type, String message) {
            this.type = type;
            this.message = message;
        }

        /** The debug log is closed, so the entry is dropped. */
        public void send() {
        }
    }
}
