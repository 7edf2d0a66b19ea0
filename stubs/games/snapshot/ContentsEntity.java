// Stand-in for Google Play Games' SnapshotContentsEntity: the snapshot's bytes in memory until commit.
package games.snapshot;

public final class ContentsEntity implements Contents {
    public byte[] bytes;

    public ContentsEntity(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] readFully() {
        return bytes.clone();
    }

    @Override
    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }
}
