// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment implements: a parameters serializer.
package core;

import java.security.GeneralSecurityException;

/**
 * Serializes one kind of key parameters.
 */
public interface ParametersSerializationFunction {
    SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
