/*
 * Turns a status-and-bundle reply into a capture state result and delivers it to the result holder
 * given at construction.
 */
package games.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;

public final class CaptureStateCallback extends CallbackSupport.CallbackBase<Object> {
    public CaptureStateCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onStatusAndBundle(int statusCode, Bundle bundle) {
        Status status = new Status(statusCode, null, null);
        // Bundle fields are read only when the IsCapturing key is present. Mode and quality
        // default to -1 when missing and are limited to -1..1 and -1..3.
        if (bundle != null && bundle.get("IsCapturing") != null) {
            bundle.getBoolean("IsCapturing", false);
            int captureMode = bundle.getInt("CaptureMode", -1);
            int captureQuality = bundle.getInt("CaptureQuality", -1);
            bundle.getBoolean("IsOverlayVisible", false);
            bundle.getBoolean("IsPaused", false);
            com.google.android.gms.common.internal.o.a(captureMode == -1 || captureMode == 0 || captureMode == 1);
            com.google.android.gms.common.internal.o.a(captureQuality == -1 || captureQuality == 0 || captureQuality == 1 || captureQuality == 2 || captureQuality == 3);
        }
        // Delivered whether or not a bundle arrived; only the status is carried.
        deliverResult(new CallbackSupport.CaptureStateResult(status));
    }
}
