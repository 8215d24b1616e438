// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: serialized parameters as a key template.
package core;

/**
 * Key parameters serialized as a key template.
 */
public final class ProtoParameters implements SerializedParameters {
    public final KeyTemplateProto keyTemplate;

    private ProtoParameters(KeyTemplateProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static ProtoParameters create(KeyTemplateProto keyTemplate) {
        return new ProtoParameters(keyTemplate);
    }
}
