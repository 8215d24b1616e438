package core;

import java.security.GeneralSecurityException;

/**
 * Serializes one kind of key parameters.
 */
public interface ParametersSerializationFunction {
    SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
