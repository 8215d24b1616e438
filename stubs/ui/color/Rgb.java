// Stand-in for an internal of Compose color that the ui/color fragments call: an RGB color space.
package ui.color;

import kotlin.jvm.functions.Function1;

import math.ColorMath;

/**
 * An RGB color space: eotf decodes each channel, then matrix (column-major) takes linear RGB to
 * XYZ under the white point whitePoint; fromXyz goes back the same way.
 */
public final class Rgb extends ColorSpace {
    public final WhitePoint whitePoint;
    public final float[] matrix;
    public final float[] inverseMatrix;
    public final Function1<Double, Double> eotf;
    public final Function1<Double, Double> oetf;

    public Rgb(WhitePoint whitePoint, float[] matrix, Function1<Double, Double> eotf, Function1<Double, Double> oetf) {
        super(ColorSpaces.spaceIdA);
        this.whitePoint = whitePoint;
        this.matrix = matrix;
        this.inverseMatrix = ColorMath.invert(matrix);
        this.eotf = eotf;
        this.oetf = oetf;
    }

    @Override
    public float[] toXyz(float[] v) {
        for (int i = 0; i < 3; i++) {
            v[i] = eotf.invoke((double) v[i]).floatValue();
        }
        return ColorMath.transform(matrix, v);
    }

    @Override
    public float[] fromXyz(float[] v) {
        ColorMath.transform(inverseMatrix, v);
        for (int i = 0; i < 3; i++) {
            v[i] = oetf.invoke((double) v[i]).floatValue();
        }
        return v;
    }
}
