// Stand-in for libGDX Json: reads values from JSON text (b = fromJson, g = readValue); nested c_2 = Json.Serializable.
package i4;

import java.util.Iterator;

public class n_2 {
    /** fromJson(file, type) */
    public <T> T b(m3.a_2 file, Class<T> type) {
        try {
            return g(type, null, new p_2(new org.json.JSONTokener(file.readString()).nextValue()));
        } catch (org.json.JSONException e) {
            throw new i("Error reading file: " + file, e);
        }
    }

    /** readValue(type, elementType, jsonData) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T g(Class<T> type, Class elementType, p_2 jsonData) {
        if (jsonData == null || jsonData.value == null) {
            return null;
        }
        Object value = jsonData.value;
        if (type == null) {
            return (T) value;
        }
        if (type == String.class) {
            return (T) value.toString();
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (type == float.class || type == Float.class) {
            return (T) Float.valueOf(((Number) value).floatValue());
        }
        if (type == boolean.class || type == Boolean.class) {
            return (T) value;
        }
        if (type == int[].class) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            int[] result = new int[array.length()];
            for (int n = 0; n < result.length; n++) {
                result[n] = array.optInt(n);
            }
            return (T) result;
        }
        if (type == a_2.class) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            a_2 result = new a_2();
            for (int n = 0; n < array.length(); n++) {
                result.a(g(elementType, null, new p_2(array.opt(n))));
            }
            return (T) result;
        }
        if (type == u.class) {
            org.json.JSONObject object = (org.json.JSONObject) value;
            u result = new u();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.h(key, g(elementType, null, new p_2(object.opt(key))));
            }
            return (T) result;
        }
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Objects that are not c_2 come back holding only what their no-argument constructor
            // set; libGDX's Json would also fill their fields from the JSON by reflection.
            if (object instanceof c_2) {
                ((c_2) object).d(this, jsonData);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new i("Unable to read value of type: " + type.getName(), e);
        }
    }

    /** Json.Serializable (d = read) */
    public interface c_2 {
        void d(n_2 json, p_2 jsonData);
    }
}
