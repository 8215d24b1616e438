// Stand-in for an internal of the Play services measurement library that the crypto/chacha20poly1305 key manager fragment calls: the flag registry.
package config;

/**
 * The flags the measurement service reads.
 */
public final class FlagRegistry {
}
