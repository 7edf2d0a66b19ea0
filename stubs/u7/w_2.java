// Stands in for protobuf-lite's MessageLiteOrBuilder.
package u7;

/**
 * Marks messages and their builders.
 */
public interface w_2 {
}
