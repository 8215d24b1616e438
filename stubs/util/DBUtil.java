// Stand-in for an internal of Compose color that the ui/color fragments call: the D50 white point.
package util;

import ui.color.WhitePoint;

/**
 * The D50 white point that color transforms meet in: sRGB holds its chromaticity and
 * defaultWhitePoint its XYZ.
 */
public final class DBUtil {
    public static final WhitePoint sRGB = new WhitePoint(0.34567f, 0.35850f);
    public static final float[] defaultWhitePoint = {0.964212f, 1f, 0.825188f};
}
