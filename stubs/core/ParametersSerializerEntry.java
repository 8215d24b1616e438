// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: a registered serializer.
package core;

/**
 * A serialization function registered for one parameters class.
 */
public final class ParametersSerializerEntry {
    public final Class<? extends KeyParameters> parametersClass;
    public final ParametersSerializationFunction function;

    public ParametersSerializerEntry(Class<? extends KeyParameters> parametersClass, ParametersSerializationFunction function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}
