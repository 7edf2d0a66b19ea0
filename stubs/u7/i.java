// Stands in for protobuf-lite's ExtensionRegistryLite.
package u7;

/**
 * Extension registry; the game registers no extensions, so this is only passed along.
 */
public class i {
    public static final i EMPTY = new i();

    public static i a() {
        return EMPTY;
    }
}
