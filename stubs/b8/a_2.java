// Stand-in for libGDX AssetLoaderParameters (asset load options) that also serves as ClassReflection (k = forName).
package b8;

public class a_2 {
    /** ClassReflection.forName */
    public static Class k(String name) throws k4.c_2 {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new k4.c_2("Class not found: " + name, e);
        }
    }
}
