/*
 * Parses per-event restrictive parameter rules from the application settings into two shared
 * static collections, and looks up single parameter values for an event. loadRestrictiveParams
 * fills restrictiveEntries and processEventNames. getRestrictiveParam only reads
 * restrictiveEntries, so it returns null until a load has added entries. Both methods return early
 * when CrashShield reports the class as crashing, and an ordinary Exception becomes a no-op or a
 * null result.
 */
package restrictive.params;

import com.facebook.internal.g0_2;
import com.facebook.internal.h0_2;
import com.facebook.internal.p_2;
import com.facebook.internal.q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import m4.SdkConfig;
import m4.Throttle;

import org.json.JSONObject;

import b5.CrashShield;

public final class RestrictiveParams {

    public static boolean enabled;

    public static final ArrayList<RestrictiveParamEntry> restrictiveEntries = new ArrayList<>();
    public static final CopyOnWriteArraySet<String> processEventNames = new CopyOnWriteArraySet<>();

    public static void loadRestrictiveParams() {
        if (CrashShield.isObjectCrashing(RestrictiveParams.class)) {
            return;
        }
        try {
            HashSet<Throttle> throttles = SdkConfig.throttles;
            h0_2.e();
            p_2 settings = q.f(SdkConfig.applicationId, false);
            if (settings == null) {
                return;
            }

            String restrictiveParams = settings.m;
            if (restrictiveParams == null || restrictiveParams.isEmpty()) {
                return;
            }
            // The JSON maps each event name to an object. A malformed string throws here, before
            // the collections are cleared, so their earlier contents stay. An exception later in
            // the loop leaves them partly filled.
            JSONObject jsonObject = new JSONObject(restrictiveParams);
            restrictiveEntries.clear();
            processEventNames.clear();

            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                if (jsonObject1 != null) {
                    JSONObject restrictiveParamJson = jsonObject1.optJSONObject("restrictive_param");
                    RestrictiveParamEntry restrictiveParamEntry = new RestrictiveParamEntry(key, new HashMap<String, String>());
                    // An entry is stored only when a restrictive_param object exists. The event
                    // name joins processEventNames whenever process_event_name is present, with or
                    // without that object.
                    if (restrictiveParamJson != null) {
                        restrictiveParamEntry.params = g0_2.g(restrictiveParamJson);
                        restrictiveEntries.add(restrictiveParamEntry);
                    }
                    if (jsonObject1.has("process_event_name")) {
                        processEventNames.add(key);
                    }
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable th) {
            CrashShield.handleThrowable(RestrictiveParams.class, th);
        }
    }

    public static String getRestrictiveParam(String eventName, String key) {
        if (CrashShield.isObjectCrashing(RestrictiveParams.class)) {
            return null;
        }
        try {
            // Walks a copy of the shared list, so clearing during a later reload does not change
            // this loop. The first entry for the event that holds the key wins, and a null
            // eventName or key yields null.
            ArrayList<RestrictiveParamEntry> entries = new ArrayList<>(restrictiveEntries);
            for (RestrictiveParamEntry entry : entries) {
                if (entry != null && eventName.equals(entry.eventName)) {
                    for (String k : entry.params.keySet()) {
                        if (key.equals(k)) {
                            return entry.params.get(k);
                        }
                    }
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        } catch (Throwable th) {
            CrashShield.handleThrowable(RestrictiveParams.class, th);
            return null;
        }
    }

    public static final class RestrictiveParamEntry {
        public final String eventName;

        public Map<String, String> params;

        public RestrictiveParamEntry(String eventName, HashMap<String, String> params) {
            this.eventName = eventName;
            this.params = params;
        }
    }
}
