package measurement;

/**
 * Stand-in for the measurement service's flag store. No server-side flags reach this app, so every
 * flag reads its off value, false.
 */
public final class FlagsHolder {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    private final FlagValues values = new FlagValues();

    public FlagValues get() {
        return values;
    }

    public static final class FlagValues {
        public Object readValue() {
            return Boolean.FALSE;
        }
    }
}
