/*
 * Turns an activity result code into its constant name: RESULT_OK and RESULT_CANCELED come from
 * Activity, 10001 to 10008 map to the games result names, and any other code yields a message
 * carrying the number.
 */
package gamehelper;

import android.app.Activity;

/**
 * Names the activity result codes that the Play Games screens and the sign-in resolution return.
 */
public final class ResponseCodes {

    private ResponseCodes() {
    }

    public static String describe(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            case 10001:
                return "RESULT_RECONNECT_REQUIRED";
            case 10002:
                return "RESULT_SIGN_IN_FAILED";
            case 10003:
                return "RESULT_LICENSE_FAILED";
            case 10004:
                return "RESULT_APP_MISCONFIGURED";
            case 10005:
                return "RESULT_LEFT_ROOM";
            case 10006:
                return "RESULT_NETWORK_FAILURE";
            case 10007:
                return "RESULT_SEND_REQUEST_FAILED";
            case 10008:
                return "RESULT_INVALID_ROOM";
            // The default keeps the number visible, e.g. 42 gives "Unknown activity result code:
            // 42".
            default:
                return "Unknown activity result code: " + resultCode;
        }
    }
}
