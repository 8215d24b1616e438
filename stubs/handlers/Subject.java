// Stand-in for an unidentified library interface that the crypto/fallback/ThrowingHandler fragment names.
package handlers;

/**
 * What a Handler handles.
 */
public interface Subject {
}
