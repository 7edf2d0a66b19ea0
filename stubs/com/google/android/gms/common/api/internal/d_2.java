// Stand-in for Google Play services' BaseImplementation.ResultHolder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface d_2 {
    void setResult(Object result);

    void setFailedResult(Status status);
}
