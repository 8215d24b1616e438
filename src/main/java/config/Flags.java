package config;

public final class Flags {
    public static final FlagRegistry REGISTRY = new FlagRegistry();
}
