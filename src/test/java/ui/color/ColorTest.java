/*
 * Checks color transforms between RGB spaces built from D65 or D50 white points, 3×3 matrices and
 * transfer functions. Connector transforms must round-trip a color and keep white white. A
 * transform to an identity XYZ space lands white on D50, or on the source's own white with intent
 * 3. An identity transform returns its very input array.
 */
package ui.color;

import static org.junit.Assert.*;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class ColorTest {
    /**
     * sRGB decoding with a linear part below 0.04045; for example 0.5 gives ((0.5 + 0.055) /
     * 1.055)^2.4 ≈ 0.214.
     */
    static final Function1<Double, Double> EOTF = x -> x <= 0.04045 ? x / 12.92 : Math.pow((x + 0.055) / 1.055, 2.4);
    /**
     * The inverse of `EOTF`, with a linear part below 0.0031308; 0.214 encodes back to about 0.5.
     */
    static final Function1<Double, Double> OETF = x -> x <= 0.0031308 ? x * 12.92 : 1.055 * Math.pow(x, 1 / 2.4) - 0.055;
    static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    /**
     * Each three floats are the XYZ of one primary; the rows sum to (0.9505, 1.0, 1.089), D65
     * white at full RGB.
     */
    static final Rgb SRGB = new Rgb(D65, new float[] {0.4124f, 0.2126f, 0.0193f, 0.3576f, 0.7152f, 0.1192f, 0.1805f, 0.0722f, 0.9505f}, EOTF, OETF);
    static final Rgb P3 = new Rgb(D65, new float[] {0.4866f, 0.2290f, 0f, 0.2657f, 0.6917f, 0.0451f, 0.1982f, 0.0793f, 1.0439f}, EOTF, OETF);
    /** A linear RGB space with the D50 white point. */
    static final Rgb PROPHOTO = new Rgb(Illuminant.D50, new float[] {0.7977f, 0.2880f, 0f, 0.1352f, 0.7119f, 0f, 0.0313f, 0.0001f, 0.8249f}, x -> x, x -> x);
    /**
     * An XYZ space whose conversions return their input, so a transform's output here is the XYZ
     * it computes.
     */
    static final ColorSpace XYZ = new ColorSpace(ColorSpaces.spaceIdB) {
        @Override public float[] toXyz(float[] v) { return v; }
        @Override public float[] fromXyz(float[] v) { return v; }
    };
    /**
     * Tests pass `red.clone()` so `red` stays intact as the expected value.
     */
    final float[] red = {0.8f, 0.2f, 0.1f};

    @Test
    public void connectorsRoundTripAColor() {
        float[] p3 = new ColorTransform.ConnectorTransform(SRGB, P3, 0).transform(red.clone());
        assertArrayEquals(red, new ColorTransform.ConnectorTransform(P3, SRGB, 0).transform(p3), 1e-3f);
        float[] wide = new ColorTransform.ConnectorTransform(SRGB, PROPHOTO, 0).transform(red.clone());
        assertArrayEquals(red, new ColorTransform.ConnectorTransform(PROPHOTO, SRGB, 0).transform(wide), 1e-3f);
        // Full sRGB white must stay (1, 1, 1) in the D50 space within 2e-3, so intent 0 adapts
        // between white points.
        assertArrayEquals(new float[] {1, 1, 1}, new ColorTransform.ConnectorTransform(SRGB, PROPHOTO, 0).transform(new float[] {1, 1, 1}), 2e-3f);
    }

    @Test
    public void transformsThroughXyz() {
        float[] xyz = new ColorTransform(SRGB, XYZ, 0).transform(red.clone());
        assertArrayEquals(red, new ColorTransform(XYZ, SRGB, 0).transform(xyz), 1e-3f);
        // White meets at D50, unless intent 3 keeps the source's own white.
        assertArrayEquals(Illuminant.D50Xyz, new ColorTransform(SRGB, XYZ, 0).transform(new float[] {1, 1, 1}), 2e-3f);
        // Intent 3 skips the adaptation, so white comes out as D65's XYZ.
        assertArrayEquals(D65.toXyz(), new ColorTransform(SRGB, XYZ, 3).transform(new float[] {1, 1, 1}), 2e-3f);
        assertSame(red, new IdentityTransform(SRGB).transform(red));
    }
}
