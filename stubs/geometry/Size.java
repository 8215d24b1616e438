// Stand-in for an internal of Compose geometry that the app/draw fragment calls: a packed size.
package geometry;

/**
 * A width and height packed into one long: the width's float bits high, the height's low.
 */
public final class Size {
    public static final Companion Companion = new Companion();
    public static final long Zero = 0L;
    /** Both halves are a NaN. */
    public static final long Unspecified = 0x7FC000007FC00000L;

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
