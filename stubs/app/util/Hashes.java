// Stands in for the AppBrain SDK hash helpers (device-id hash, MD5 digest).
package app.util;

public final class Hashes {
    public static long longHash(String s) {
        return Hashing.hash(s);
    }

    /** MD5 of the bytes. */
    public static byte[] digest(byte[] data) {
        try {
            return java.security.MessageDigest.getInstance("MD5").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
