// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the ChaCha20-Poly1305 key format.
package core;

/**
 * The key format of a ChaCha20-Poly1305 key. It has no fields, so it serializes to no bytes.
 */
public final class ChaChaKeyFormat {
    private static final ChaChaKeyFormat DEFAULT_INSTANCE = new ChaChaKeyFormat();

    public static ChaChaKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public byte[] toByteString() {
        return new byte[0];
    }
}
