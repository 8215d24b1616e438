// Stand-in for an internal of the Tink library that the crypto/chacha20poly1305 fragment calls: the key template builder.
package core;

public final class KeyTemplateBuilder {
    private String typeUrl = "";
    private byte[] value = new byte[0];
    private OutputPrefix outputPrefix;

    public KeyTemplateBuilder setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
        return this;
    }

    public KeyTemplateBuilder setValue(byte[] value) {
        this.value = value;
        return this;
    }

    public KeyTemplateBuilder setOutputPrefix(OutputPrefix outputPrefix) {
        this.outputPrefix = outputPrefix;
        return this;
    }

    public Object build() {
        return new KeyTemplateProto(typeUrl, value, outputPrefix);
    }
}
