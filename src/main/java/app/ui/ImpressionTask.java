/*
 * Background task that posts an impression proto through AdRequestManager and applies any
 * configuration carried by the reply. runInBackground sends the proto under "ai" and parses the
 * returned bytes as an AdResponse, which onPostResult then receives.
 */
package app.ui;

import r9.AdResponse;
import app.model.ProtoUpdate;
import r9.ImpressionProto;
import app.core2.BackgroundTask;

public final class ImpressionTask extends BackgroundTask {
    public final ImpressionProto impression;

    public ImpressionTask(ImpressionProto impressionProto) {
        this.impression = impressionProto;
    }

    @Override
    public final Object runInBackground(Object[] objArr) {
        AdResponse adResponse = null;
        try {
            AdRequestManager adRequestManager = AdRequestManager.getInstance();
            ImpressionProto impressionProto = this.impression;
            adRequestManager.getClass();
            u7.y_2<AdResponse> parser = AdResponse.DEFAULT_INSTANCE.l();
            byte[] requestSilent = adRequestManager.exec(impressionProto, "ai");
            // If no bytes come back, or any exception is thrown, the result is null, and
            // onPostResult ignores it.
            adResponse = (AdResponse) (requestSilent == null ? null : parser.a(requestSilent));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return adResponse;
    }

    @Override
    public final void onPostResult(Object obj) {
        AdResponse adResponse = (AdResponse) obj;
        // Bit 1 of bitField marks the config field. When it is set but config is null, the default
        // ProtoUpdate is applied instead.
        if (adResponse != null && (adResponse.bitField & 1) == 1) {
            AppSettings.SettingsHolder.instance.applyResponse((adResponse.config == null ? ProtoUpdate.DEFAULT_INSTANCE : adResponse.config));
        }
    }
}
