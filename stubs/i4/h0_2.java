// Stand-in for libGDX StreamUtils (a = closeQuietly).
package i4;

public final class h0_2 {
    private h0_2() {
    }

    public static void a(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable ignored) {
            }
        }
    }
}
