// Stand-in for Google Play Games' SnapshotContents.
package games.snapshot;

import java.io.IOException;

public interface Contents {
    byte[] readFully() throws IOException;

    boolean writeBytes(byte[] content);
}
