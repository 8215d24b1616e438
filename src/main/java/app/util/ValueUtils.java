/*
 * Holds an affine rescale, (value - origin) * factor + offset, where 5, 1, 2, 3 gives 11, and a
 * string-int join.
 */
package app.util;

public final class ValueUtils {
   public static float scaleOffset(float value, float origin, float factor, float offset) {
      return (value - origin) * factor + offset;
   }

    public static String concatMixed(String str, int i, String str2, int i2) {
        return str + i + str2 + i2;
    }
}
