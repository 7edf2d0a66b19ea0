// Stand-in for libGDX JsonValue: one node of a parsed JSON document (k(name) = get).
package i4;

public class p_2 {
    /** a JSONObject, JSONArray, String, Number, Boolean or null */
    public final Object value;

    public p_2(Object value) {
        this.value = value == org.json.JSONObject.NULL ? null : value;
    }

    /** get(name): the named child, or null */
    public p_2 k(String name) {
        if (!(value instanceof org.json.JSONObject) || !((org.json.JSONObject) value).has(name)) {
            return null;
        }
        return new p_2(((org.json.JSONObject) value).opt(name));
    }
}
