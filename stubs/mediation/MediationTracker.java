// Stands in for the AppBrain SDK's mediation tracker: keeps per-placement records of the networks tried and their events (kept in memory and logged; the SDK's report upload needs its server).
package mediation;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediationTracker {
    private static final MediationTracker INSTANCE = new MediationTracker();

    public static MediationTracker getInstance() {
        return INSTANCE;
    }

    /** One placement's mediation run: its state (1 loading, 2 loaded, 4 no fill) and events. */
    public static final class Record {
        public final String placementId;
        public final String trackingInfo;
        public int state = 1;
        public final ArrayList<String> events = new ArrayList<>();

        public Record(String placementId, String trackingInfo) {
            this.placementId = placementId;
            this.trackingInfo = trackingInfo;
        }

        /** Codes: 1 opened, 2-5 an InterstitialError's code, 6 loaded. */
        public void addEvent(String token, int code) {
            events.add(token + ":" + code);
        }
    }

    private final HashMap<String, Record> records = new HashMap<>();

    /** Starts a new record for the placement with the config's tracking info. */
    public synchronized void recordConfig(String placementId, String trackingInfo) {
        records.put(placementId, new Record(placementId, trackingInfo));
    }

    public synchronized Record findRecord(String placementId) {
        return records.get(placementId);
    }

    public synchronized void updateRecord(Record record) {
        records.put(record.placementId, record);
        Log.println(Log.DEBUG, "AppBrain", "Mediation " + record.placementId + " state " + record.state + " " + record.events);
    }

    public synchronized void reportFailure(String placementId, String token, InterstitialError error) {
        Record record = records.get(placementId);
        if (record != null) {
            record.addEvent(token, error.code);
            updateRecord(record);
        }
    }

    public synchronized void reportLoaded(String placementId) {
        Record record = records.get(placementId);
        if (record != null) {
            record.state = 2;
            updateRecord(record);
        }
    }

    public synchronized void reportNetworkLoaded(String placementId, String token) {
        Log.println(Log.DEBUG, "AppBrain", "Mediation " + placementId + " loaded from " + token);
    }

    public synchronized void reportClick(String placementId) {
        Log.println(Log.DEBUG, "AppBrain", "Mediation " + placementId + " clicked");
    }

    public synchronized void reportClose(String placementId) {
        Log.println(Log.DEBUG, "AppBrain", "Mediation " + placementId + " closed");
        records.remove(placementId);
    }
}
