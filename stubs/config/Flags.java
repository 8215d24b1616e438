// Stand-in for an internal of the Play services measurement library that the crypto/chacha20poly1305 key manager fragment calls: the flags.
package config;

public final class Flags {
    public static final FlagRegistry REGISTRY = new FlagRegistry();
}
