// Stand-in for libGDX InternalFileHandleResolver: names resolve to internal (asset) files.
package i3;

public class a_2 {
    /** resolve(fileName) */
    public m3.a_2 a(String fileName) {
        return c7.g_2.f.internal(fileName);
    }
}
