// Stand-in for an internal of Compose geometry that the app/draw fragment calls: float formatting.
package formatting;

public final class FloatUtils {
    /** The value rounded to one decimal place, for example 12.34 gives "12.3". */
    public static String format(float value) {
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
