/*
 * Supplies a pair of device identifiers as URL-safe Base64 strings, creating and storing them in
 * SDK preferences the first time. It reads both stored values and derives new ones from the
 * Android ID, or from a random string, only when both are zero. It then encodes the int big-endian
 * into 6 characters and the long little-endian into 11.
 */
package app.core2;

import android.provider.Settings;
import android.util.Base64;

import app.util.Hashes;

import java.util.Random;

public final class DeviceIdProvider implements Provider {
    @Override
    public final Object get() {
        PrefStore preferences = SdkPrefs.INSTANCE.getSdkPrefs();
        int scmid = 0;
        // A missing or unreadable value leaves 0, which counts as not yet created.
        try {
            scmid = (int) preferences.getLong("scmid", 0);
        } catch (Exception e) {
        }
        preferences = SdkPrefs.INSTANCE.getSdkPrefs();
        long nscm = 0;
        try {
            nscm = preferences.getLong("newscmid", 0);
        } catch (Exception e) {
        }
        // If either stored value is nonzero, both are used as stored and nothing is regenerated.
        if (scmid == 0 && nscm == 0) {
            String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // Null and two fixed values are treated as having no usable Android ID.
            if (id == null || id.equals("9774d56d682e549c") || id.equals("67ef2b122f51423f")) {
                id = "";
            }
            // No usable android id: build a random one
            if (id.length() == 0) {
                Random r = new Random();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 16; ++i) {
                    sb.append(r.nextInt(16) + 'a');
                }
                id = sb.toString();
            }
            // Both ids derive from the same string, so the pair stays stable for as long as the
            // saved preferences survive.
            scmid = id.hashCode();
            nscm = Hashes.longHash(id);
            PrefStore preferences2 = SdkPrefs.INSTANCE.getSdkPrefs();
            PrefsEditor edit = new PrefsEditor(preferences2);
            edit.putInt("scmid", scmid);
            edit.putLong("newscmid", nscm);
            SdkPrefs.applyOrCommit(edit);
        }
        // Example: scmid 0x01020304 becomes the bytes 01 02 03 04; 4 bytes without padding encode
        // to 6 characters.
        String scmidB64 = Base64.encodeToString(new byte[]{(byte) ((scmid >> 24) & 0xff), (byte) ((scmid >> 16) & 0xff), (byte) ((scmid >> 8) & 0xff), (byte) (scmid & 0xff)},
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        byte[] nscmBytes = new byte[8];
        for (int i = 0; i < nscmBytes.length; ++i) {
            // Least significant byte first, the opposite order to scmid; 8 bytes encode to 11
            // characters without padding.
            nscmBytes[i] = (byte) ((nscm >> (8 * i)) & 0xff);
        }
        String nscmB64 = Base64.encodeToString(nscmBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new AppInfo.DeviceIds(scmidB64, nscmB64);
    }
}
