// Stand-in for libGDX AsynchronousAssetLoader (a = resolver; a() = getDependencies, b() = loadAsync, c() = loadSync).
package h3;

public abstract class b_2 {
    public final i3.a_2 a;

    public b_2(i3.a_2 resolver) {
        this.a = resolver;
    }

    public abstract i4.a_2 a(String fileName, m3.a_2 file, b8.a_2 parameter);

    public abstract void b(String fileName, m3.a_2 file, b8.a_2 parameter);

    public abstract Object c(g3.c_2 manager, String fileName, m3.a_2 file, b8.a_2 parameter);
}
