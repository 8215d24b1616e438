// Stand-in for an internal of Compose color that the ui/color fragments call: the D50 white point.
package ui.color;

/**
 * The D50 white point that color transforms meet in: D50 holds its chromaticity and D50Xyz its
 * XYZ.
 */
public final class Illuminant {
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.35850f);
    public static final float[] D50Xyz = {0.964212f, 1f, 0.825188f};
}
