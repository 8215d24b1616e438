// Stand-in for an internal of the Play services measurement library that the crypto/chacha20poly1305 key manager fragment names.
package measurement;

/**
 * Builds event parameters for the measurement service.
 */
public final class ParametersHelper {
}
