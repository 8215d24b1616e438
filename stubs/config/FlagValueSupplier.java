// Stand-in for an internal of the Play services measurement library that the crypto/chacha20poly1305 key manager fragment implements: a flag's value supplier.
package config;

/**
 * Supplies the current value of one flag.
 */
public interface FlagValueSupplier {
    Object getValue();
}
