// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the parameters serializer.
package core;

import crypto.chacha20poly1305.ChaCha20Poly1305KeyManager;

/**
 * The serializer of ChaCha20-Poly1305 key parameters.
 */
public final class ChaChaSerialization {
    public static final ParametersSerializerEntry PARAMETERS_SERIALIZER = new ParametersSerializerEntry(ChaChaParameters.class, ChaCha20Poly1305KeyManager.INSTANCE);
}
