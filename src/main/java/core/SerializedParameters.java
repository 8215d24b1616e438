package core;

/**
 * Key parameters in their serialized form.
 */
public interface SerializedParameters {
}
