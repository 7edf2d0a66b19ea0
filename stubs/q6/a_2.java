// Stand-in for Play services InstantApps (G = isInstantApp): asks the platform's package manager.
package q6;

public final class a_2 {
    public static boolean G(android.content.Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
