// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the ChaCha20-Poly1305 variants.
package core;

/**
 * How a ChaCha20-Poly1305 key marks its ciphertexts: TINK and CRUNCHY add a key-id prefix,
 * NO_PREFIX adds none.
 */
public final class ChaChaVariant {
    public static final ChaChaVariant TINK = new ChaChaVariant("TINK");
    public static final ChaChaVariant CRUNCHY = new ChaChaVariant("CRUNCHY");
    public static final ChaChaVariant NO_PREFIX = new ChaChaVariant("NO_PREFIX");

    public final String name;

    public ChaChaVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
