// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the output prefix types.
package core;

/**
 * The ciphertext prefix a key template asks for.
 */
public enum OutputPrefix {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
