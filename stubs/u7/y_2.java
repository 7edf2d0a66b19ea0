// Stands in for protobuf-lite's Parser.
package u7;

/**
 * Parses messages of one type.
 */
public interface y_2<M> {
    /** parsePartialFrom(CodedInputStream, ExtensionRegistryLite) */
    M a(f_2 input, i registry) throws o;
}
