/*
 * Stores one protobuf state in a private app file, parsing it with serializer and writing it
 * through the message itself. load and save run on the caller's thread and report through
 * ResultNotifier or notifyFailure on the main thread. readFile, writeFile and save share the
 * instance lock.
 */
package cloud.lanvotro;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core2.ThreadUtils;

/** Stores serialized protobuf state in a private app file. */
public class LocalFileStore<T extends u7.a_2> extends SnapshotStore<T>  {
  public final Context context;
  public final u7.y_2<T> serializer;
  public final String fileName;

  public LocalFileStore(Context context, u7.y_2<T> serializer, String fileName) {
    // The application context is kept rather than the given one.
    this.context = context == null ? null : context.getApplicationContext();
    this.serializer = serializer;
    this.fileName = fileName;
  }

  @Override public final void load(final Callback<T> callback) {
    try {
      T result = readFile();
      ThreadUtils.runOnMainThread(new ResultNotifier(callback, result));
    } catch (IOException e) {
      notifyFailure(callback, e);
    }
  }

  /** Reads the state from the local file, or returns null if there is none. */
  public final synchronized T readFile() throws IOException {
    try {
      FileInputStream fis = context.openFileInput(fileName);

      try {
        return serializer.a(new u7.f_2(fis), u7.i.EMPTY);
      } finally {
        fis.close();
      }
    } catch (FileNotFoundException e) {
      // A missing file means no saved state, while other IO errors propagate.
      return null;
    }
  }

  @Override public synchronized void save(Callback callback, final u7.a_2 data) {
    try {
      writeFile((T) data);
      // The callback gets the data passed in, even when a subclass's writeFile stores a merged
      // version.
      ThreadUtils.runOnMainThread(new ResultNotifier(callback, data));
    } catch (IOException e) {
      notifyFailure(callback, e);
    }
  }

  /** Writes the state to the local file. */
  public synchronized void writeFile(T data) throws IOException {
    FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
    try {
      data.c(fos);
    } finally {
      fos.close();
    }
  }
}
