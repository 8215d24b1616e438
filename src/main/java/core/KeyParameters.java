package core;

/**
 * The parameters a key is made with.
 */
public interface KeyParameters {
}
