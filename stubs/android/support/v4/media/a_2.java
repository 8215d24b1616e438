// Stand-in for R8's outlined string-builder helper that the app/draw/CanvasDrawScope fragment calls.
package android.support.v4.media;

/**
 * Shared string-building helper: b starts a builder with the given text.
 */
public final class a_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
