/*
 * Merges two serialized StateMessage byte arrays: it parses each into a VersionedState with the
 * store's serializer, merges them through the store's VersionedMerger and serializes the result.
 * Conflict resolution and saveWithRetry pass the snapshot's bytes first. A state from a newer app
 * version raises MergeConflictException, and unparsable bytes raise a RuntimeException.
 */
package cloud.lanvotro;

import cloud.lanvotro.MergeUtil.MergeConflictException;
import cloud.lanvotro.MergeUtil.ThrowingMerger;
import proto.StateMessage;

/** Merges the raw bytes representing a {@link StateMessage} protobuf. */
public final class StateMerger implements ThrowingMerger<byte[]> {
  public final CloudStore store;

  public StateMerger(CloudStore store) {
    this.store = store;
  }

  @Override
  public byte[] merge(byte[] first, byte[] second) throws MergeConflictException {
    try {
      StateMessage current = u7.l_2.t(StateMessage.DEFAULT_INSTANCE, first);
      VersionedState versionedCurrent = new VersionedState<>(current, store.serializer);
      StateMessage proposed = u7.l_2.t(StateMessage.DEFAULT_INSTANCE, second);
      VersionedState versionedProposed = new VersionedState<>(proposed, store.serializer);
      VersionedState merged = store.merger.merge(versionedCurrent, versionedProposed);
      return merged.getState().h();
    } catch (u7.o e) {
      throw new RuntimeException(e);
    }
  }
}
