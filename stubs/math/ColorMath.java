// Stand-in for an internal of Compose color that the ui/color fragments call: the 3x3 matrix helpers.
package math;

import java.util.Arrays;

import ui.color.Adaptation;
import ui.color.ColorSpace;
import ui.color.Illuminant;
import ui.color.Rgb;
import ui.color.WhitePoint;

/**
 * 3x3 matrix helpers for color transforms. Matrices are column-major float[9].
 */
public final class ColorMath {
    /** An RGB space with its matrix Bradford-adapted to D50; D50 spaces come back as they are. */
    public static ColorSpace adaptToD50(ColorSpace colorSpace) {
        Rgb rgb = (Rgb) colorSpace;
        if (compare(rgb.whitePoint, Illuminant.D50)) {
            return rgb;
        }
        float[] adapted = multiply(adapt(Adaptation.bradford.matrix, rgb.whitePoint.toXyz(), Arrays.copyOf(Illuminant.D50Xyz, 3)), rgb.matrix);
        return new Rgb(Illuminant.D50, adapted, rgb.eotf, rgb.oetf);
    }

    public static boolean compare(WhitePoint a, WhitePoint b) {
        return a == b || (Math.abs(a.x - b.x) < 1e-3f && Math.abs(a.y - b.y) < 1e-3f);
    }

    public static float[] multiply(float[] lhs, float[] rhs) {
        float[] r = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                r[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2];
            }
        }
        return r;
    }

    /** The von Kries adaptation from srcWhitePoint to dstWhitePoint (both XYZ) through matrix. */
    public static float[] adapt(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        float[] src = transform(matrix, Arrays.copyOf(srcWhitePoint, 3));
        float[] dst = transform(matrix, Arrays.copyOf(dstWhitePoint, 3));
        float[] gain = {dst[0] / src[0], dst[1] / src[1], dst[2] / src[2]};
        return multiply(invert(matrix), scale(gain, matrix));
    }

    public static float[] invert(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float xa = e * i - f * h, xb = f * g - d * i, xc = d * h - e * g;
        float det = a * xa + b * xb + c * xc;
        return new float[] {
            xa / det, xb / det, xc / det,
            (c * h - b * i) / det, (a * i - c * g) / det, (b * g - a * h) / det,
            (b * f - c * e) / det, (c * d - a * f) / det, (a * e - b * d) / det
        };
    }

    /** diag(scale) times m. */
    public static float[] scale(float[] scale, float[] m) {
        float[] r = new float[9];
        for (int i = 0; i < 9; i++) {
            r[i] = m[i] * scale[i % 3];
        }
        return r;
    }

    /** Multiplies v in place by m and returns v. */
    public static float[] transform(float[] m, float[] v) {
        float x = v[0], y = v[1], z = v[2];
        v[0] = m[0] * x + m[3] * y + m[6] * z;
        v[1] = m[1] * x + m[4] * y + m[7] * z;
        v[2] = m[2] * x + m[5] * y + m[8] * z;
        return v;
    }
}
