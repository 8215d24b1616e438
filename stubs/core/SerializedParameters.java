// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: serialized parameters.
package core;

/**
 * Key parameters in their serialized form.
 */
public interface SerializedParameters {
}
