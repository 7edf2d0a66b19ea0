// Stand-in for libGDX Disposable (a() = dispose).
package i4;

public interface f_2 {
    void a();
}
