// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: key parameters.
package core;

/**
 * The parameters a key is made with.
 */
public interface KeyParameters {
}
