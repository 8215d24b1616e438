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
