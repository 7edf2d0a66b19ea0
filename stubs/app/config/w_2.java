// Stands in for the AppBrain SDK's InterstitialListener (d = loaded, e = failed to load, a = presented, c = clicked, b = dismissed).
package app.config;

public interface w_2 {
    void a();

    void b(boolean clicked);

    void c();

    void d();

    void e(a_2 error);

    /** Why a load failed. */
    enum a_2 {
        NO_FILL, ERROR
    }
}
