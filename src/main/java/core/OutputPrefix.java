package core;

/**
 * The ciphertext prefix a key template asks for.
 */
public enum OutputPrefix {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
