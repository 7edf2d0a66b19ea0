/*
 * Converts between 1-based integer codes and string names for several small enumerations. It also
 * holds helpers that throw NullPointerException through throw null when a precondition fails. Code
 * 0 and unknown codes are handled differently from method to method.
 */
package app.config;

public final class EnumNames {

    public static String concatStrings(String s1, String s2, String s3) {

        return s1 + s2 + s3;
    }

    /**
     * Returns 0 to 6 unchanged and turns every other value into 0. For example, both 9 and -1 give
     * 0.
     */
    public static int sanitizeIndex(int value) {
        switch (value) {
            case 0: default:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;



        }
    }

    public final static String getEventName(int key) {
        if (key == 0) {
            throw null;
        }
        // Subtracting 1 maps the 1-based key onto a 0-based case. Key 1 gives the first name, key
        // 2 the second, any other nonzero key "Unknown", and key 0 throws NullPointerException.
        switch (key - 1) {
            case 0:
                return "integrity_detect";
            case 1:
                return "app_event_pred";
            default:
                return "Unknown";
        }
    }

    /**
     * Uses the same 1-based scheme as getEventName, except that unknown nonzero codes return a
     * real null instead of a placeholder string.
     */
    public static final String getMtmlEventName(int event) {
        if (event == 0) {
            throw null;
        }
        switch (event - 1) {
            case 0:
                return "MTML_INTEGRITY_DETECT";
            case 1:
                return "MTML_APP_EVENT_PRED";
            default:
                return null;
        }
    }

    /**
     * Returns its argument only when it is 1; every other value throws NullPointerException.
     */
    public static int requireOne(int out) {
        if (out != 1) {
            throw null;
        }
        return out;
    }

    public static void failNull(Object x) {
        throw null;

    }

    public static String getScreenTypeName(int type) {
        return type == 1 ? "FULLSCREEN" : type == 2 ? "DIALOG" : "null";

    }

    /**
     * Codes 1 to 7 map to the JSON value kinds in order. Any other code, 0 included, yields the
     * string "null".
     */
    public static String getJsonTypeName(int jsonType) {
        return jsonType == 1
                ? "object"
                : (jsonType == 2
                ? "array"
                : (jsonType == 3
                ? "stringValue"
                : (jsonType == 4
                ? "doubleValue"
                : (jsonType == 5
                ? "longValue"
                : (jsonType == 6
                ? "booleanValue"
                : (jsonType == 7 ? "nullValue" : "null"))))));
    }

    public static String getIntegrityModeName(int mode) {
        if (mode == 1) {
            return "INTEGRITY_ONLY";
        }
        return "null";
    }


    /**
     * This is the inverse of getScreenTypeName. Matching is exact and case-sensitive, so
     * "fullscreen" throws IllegalArgumentException.
     */
    public static int parseScreenType(String name) {
        if (name == null) throw new NullPointerException("Name is null");

        if (name.equals("FULLSCREEN")) {
            return 1;
        } else if (name.equals("DIALOG")) {
            return 2;


        }
        throw new IllegalArgumentException("No enum constant com.appbrain.AdOptions.ScreenType.".concat(name));
    }

    /**
     * Maps the four compaction names to 1 to 4 in order. Null input and unknown names are handled
     * the same way as in parseScreenType.
     */
    public static int parseCompactionMode(String name) {
        if (name == null) throw new NullPointerException("Name is null");

        if (name.equals("AUTO")) {
            return 1;
        } else if (name.equals("TEXT")) {
            return 2;
        } else if (name.equals("BYTE")) {
            return 3;
        } else if (name.equals("NUMERIC")) {
            return 4;


        }
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + name);
    }
}
