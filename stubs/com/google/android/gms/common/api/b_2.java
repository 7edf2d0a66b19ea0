// Stands in for Play services ApiException.
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    public final Status status;

    public b_2(Status status) {
        super(status.getStatusCode() + ": ");
        this.status = status;
    }
}
