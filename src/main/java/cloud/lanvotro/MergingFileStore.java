/*
 * Before each write, merges the new state with the one on disk, so progress already saved is kept.
 */
package cloud.lanvotro;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;

import app.core2.Log2;
import cloud.lanvotro.MergeUtil.BinaryMerger;

/**
 * A {@link LocalFileStore} that merges the state to be written with the state already on disk.
 */
public class MergingFileStore<T extends u7.a_2> extends LocalFileStore<T> {
  public final BinaryMerger<T> merger;

  public MergingFileStore(Context context, u7.y_2<T> serializer, String fileName, BinaryMerger<T> merger) {
    super(context, serializer, fileName);
    this.merger = merger;
  }


  @Override public final synchronized void writeFile(T data) throws IOException {
    T previousData = readFile();
    if (previousData != null) {
      // New data goes first; the warning fires when the merged bytes differ from it, meaning the
      // file held progress the data lacked.
      T merged = merger.merge(data, previousData);
      Log2.checkWarn("current local state has further progress than data to be saved.",
            Arrays.equals(merged.h(), data.h()));
      data = merged;
    }

    super.writeFile(data);
  }
}
