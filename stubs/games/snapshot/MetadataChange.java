// Stand-in for Google Play Games' SnapshotMetadataChange.
package games.snapshot;

public final class MetadataChange {
    public static final MetadataChange EMPTY = new MetadataChange();

    private MetadataChange() {
    }
}
