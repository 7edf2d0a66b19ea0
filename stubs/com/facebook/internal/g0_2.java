// Stands in for Facebook SDK Utility (g = convertJSONObjectToStringMap).
package com.facebook.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class g0_2 {
    public static Map<String, String> g(JSONObject json) {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = json.optString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }
}
