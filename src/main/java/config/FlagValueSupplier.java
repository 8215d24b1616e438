package config;

/**
 * Supplies the current value of one flag.
 */
public interface FlagValueSupplier {
    Object getValue();
}
