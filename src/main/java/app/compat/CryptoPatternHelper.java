/*
 * Clears a media codec crypto pattern by setting both its encrypt and skip block counts to zero.
 */
package app.compat;

import android.media.MediaCodec;

public final class CryptoPatternHelper {

    public static void resetPattern(final MediaCodec.CryptoInfo.Pattern pattern) {
        pattern.set(0, 0);
    }
}
