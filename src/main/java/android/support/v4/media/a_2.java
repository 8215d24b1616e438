package android.support.v4.media;

/**
 * Shared string-building helper: b starts a builder with the given text.
 */
public final class a_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
