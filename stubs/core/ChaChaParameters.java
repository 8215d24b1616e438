// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the ChaCha20-Poly1305 parameters.
package core;

/**
 * The parameters of a ChaCha20-Poly1305 key: only its variant.
 */
public final class ChaChaParameters implements KeyParameters {
    public final ChaChaVariant variant;

    public ChaChaParameters(ChaChaVariant variant) {
        this.variant = variant;
    }
}
