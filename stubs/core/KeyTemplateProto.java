// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: a key template.
package core;

/**
 * A key template: the key type's URL, its serialized key format and the output prefix.
 */
public final class KeyTemplateProto {
    public final String typeUrl;
    public final byte[] value;
    public final OutputPrefix outputPrefix;

    KeyTemplateProto(String typeUrl, byte[] value, OutputPrefix outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public static KeyTemplateBuilder newBuilder() {
        return new KeyTemplateBuilder();
    }
}
