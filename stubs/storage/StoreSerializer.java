// Stands in for androidx DataStore Serializer: reads, writes and defaults one stored value.
package storage;

import java.io.FileInputStream;
import java.io.IOException;

import storage.io.SafeOutputStream;

public interface StoreSerializer<T> {
    T readFrom(FileInputStream input) throws CorruptedDataException;

    Object writeTo(Object value, SafeOutputStream output) throws IOException;

    T defaultValue();
}
