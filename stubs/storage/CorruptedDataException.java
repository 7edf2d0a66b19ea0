// Stands in for androidx DataStore CorruptionException.
package storage;

import java.io.IOException;

public final class CorruptedDataException extends IOException {
    public CorruptedDataException(Throwable cause) {
        super("Cannot read stored data.", cause);
    }
}
