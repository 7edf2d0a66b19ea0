// Stands in for Play services RemoteCall: runs a call against a client and settles its completion source.
package com.google.android.gms.common.api.internal;

public interface p_2 {
    void accept(Object client, Object completer);
}
