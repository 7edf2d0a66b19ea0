package cloud.lanvotro;

import proto.StateMessage;

/**
 * A state with the version of the build that wrote it, as the cloud snapshot keeps it (a
 * {@link StateMessage}).
 */
public final class VersionedState<T extends u7.a_2> {
  public final int version;
  public final T value;

  public VersionedState(int version, T value) {
    this.version = version;
    this.value = value;
  }

  /** Takes the version from the snapshot and parses its state bytes with the serializer. */
  public VersionedState(StateMessage snapshot, u7.y_2<T> serializer) throws u7.o {
    this.version = snapshot.version;
    this.value = serializer.a(u7.f_2.h(snapshot.state.h()), u7.i.EMPTY);
  }

  /** Wraps the version and the serialized value. */
  public StateMessage getState() {
    StateMessage.Builder builder = StateMessage.newBuilder();
    builder.m();
    builder.b.presenceBits |= 1;
    builder.b.version = version;
    builder.b.presenceBits |= 2;
    builder.b.state = value.e();
    return builder.k();
  }
}
