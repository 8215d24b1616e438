// Stand-in for an internal of the Play services measurement library that the crypto/chacha20poly1305 key manager fragment calls: its flag store.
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
