// Stands in for androidx DataStore's UncloseableOutputStream over the file being written.
package storage.io;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SafeOutputStream extends OutputStream {
    public final FileOutputStream fileStream;

    public SafeOutputStream(FileOutputStream fileStream) {
        this.fileStream = fileStream;
    }

    @Override
    public void write(int b) throws IOException {
        fileStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        fileStream.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        fileStream.flush();
    }

    @Override
    public void close() {
        // the store closes the file itself
    }
}
