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
