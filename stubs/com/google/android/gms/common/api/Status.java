// Stand-in for Google Play services common.api.Status (b = status code, c = message, q1() = isSuccess).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0, null, null);

    public final int b;
    public final String c;
    public final PendingIntent d;

    public Status(int statusCode) {
        this(statusCode, null, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        b = statusCode;
        c = statusMessage;
        d = resolution;
    }

    public int getStatusCode() {
        return b;
    }

    public boolean q1() {
        return b <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        // Raw code, message ignored; Play services shows the message, else the code's name.
        return "Status{statusCode=" + b + ", resolution=" + d + "}";
    }
}
