package config;

/**
 * The flags the measurement service reads.
 */
public final class FlagRegistry {
}
