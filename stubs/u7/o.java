// Stands in for protobuf-lite's InvalidProtocolBufferException.
package u7;

import java.io.IOException;

/**
 * Thrown when bytes do not parse as the message asked for.
 */
public class o extends IOException {
    public o(String message) {
        super(message);
    }

    /** setUnfinishedMessage */
    public o a(l_2<?, ?> unfinished) {
        return this;
    }
}
