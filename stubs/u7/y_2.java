// Stands in for protobuf-lite's Parser.
package u7;

/**
 * Parses messages of one type.
 */
public interface y_2<M> {
    /** parsePartialFrom(CodedInputStream, ExtensionRegistryLite) */
    M a(f_2 input, i registry) throws o;

    /** parseFrom(byte[]) */
    default M a(byte[] data) throws o {
        f_2 input = f_2.h(data);
        M result = a(input, i.EMPTY);
        input.a(0);
        return result;
    }
}
