package cloud.lanvotro;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.core2.AppInfo;
import app.save.StatsMerger;

/** Static helper methods to manage state merging. */
public final class MergeUtil {
  /** Determines the comparison key for an object, used when merging state. */
  public interface KeyFunction<T, K> {
    K apply(T t);
  }

  /** Implements merging into a single object type T. */
  public static interface BinaryMerger<T> {
    T merge(T lhs, T rhs);
  }

  /** Merge operations that can throw MergeConflictExceptions, useful for cloud snapshots. */
  public static interface ThrowingMerger<T> {
    /** Merges states together and could throw a {@link MergeConflictException} if there were issues. */
    T merge(T lhs, T rhs) throws MergeConflictException;
  }

  /** Signals that two states could not be merged. */
  public static final class MergeConflictException extends Exception {
    public final boolean retryable;

    public MergeConflictException() {
      super();
      this.retryable = true;
    }
  }

  /**
   * Unions two lists by key. Items found in only one list are kept, and shared keys become
   * merger.merge(firstItem, secondItem). Within first, a duplicate key keeps its last item. The
   * result is sorted by key, so keys must be Comparable.
   */
  public static <T, K> ArrayList<T> mergeLists(
      u7.n_2.f_2<T> first, u7.n_2.f_2<T> second, BinaryMerger<T> merger,
      KeyFunction<T, K> keyFunction) {
    HashMap<K, T> result = new HashMap<K, T>();

    // Store all the first list's items by their key
    for (T currentItem : first) {
      result.put(keyFunction.apply(currentItem), currentItem);
    }

    // merge in the second list's items.
    for (T proposedItem : second) {
      K key = keyFunction.apply(proposedItem);
      T existingItem = result.get(key);
      T mergedItem = proposedItem;

      if (existingItem != null) {
        mergedItem = merger.merge(existingItem, proposedItem);
      }
      result.put(key, mergedItem);
    }

    ArrayList<T> entries = new ArrayList<T>(result.values());
    Collections.sort(entries, new KeyComparator(keyFunction));
    return entries;
  }

  public static final class VersionedMerger<T extends u7.a_2> implements ThrowingMerger<VersionedState<T>> {
    public final int version = AppInfo.getInstance().versionCode;

    /**
     * Every VersionedMerger merges values with StatsMerger.INSTANCE, whatever T is.
     */
    public final BinaryMerger<T> merger = (BinaryMerger<T>) (BinaryMerger) StatsMerger.INSTANCE;
    @Override public VersionedState<T> merge(VersionedState<T> lhs, VersionedState<T> rhs)
        throws MergeConflictException {
      // Refuses to merge if either side was written by a newer build than this one; equal or older
      // versions merge.
      if (version < lhs.version || version < rhs.version) {
        throw new MergeConflictException();
      }
      T result = merger.merge(lhs.value, rhs.value);
      // The merged state is stamped with this build's version.
      return new VersionedState<>(version, result);
    }
  }
}
