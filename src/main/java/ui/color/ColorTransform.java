/*
 * Converts color values between two color spaces. The base transform goes through XYZ:
 * first.toXyz, then an optional per-component scale, then second.fromXyz. ConnectorTransform links
 * two Rgb spaces by folding both primaries matrices, plus any white point adaptation, into one
 * matrix applied between the source eotf and the destination oetf.
 */
package ui.color;

import math.ColorMath;

import java.util.Arrays;

public class ColorTransform {
    public final ColorSpace first;
    public final ColorSpace second;
    public final float[] scale;

    public ColorTransform(final ColorSpace a, final ColorSpace b, final int renderIntent) {

        final long srcId = ColorSpaces.spaceIdA;
        boolean sourceMatches = ColorSpaces.sameId(a.id, srcId);


        // A side whose id equals spaceIdA is replaced by its ColorMath.adaptToD50 form, and any
        // other side is used as given. The destination is tested against the same spaceIdA.
        final ColorSpace source = sourceMatches ? ColorMath.adaptToD50(a) : a;

        final long destId = ColorSpaces.spaceIdA;

        boolean destinationMatches = ColorSpaces.sameId(b.id, destId);

        final ColorSpace destination = destinationMatches ? ColorMath.adaptToD50(b) : b;

        // Only render intent 3 can produce a scale; every other intent leaves scale null.
        final boolean relativeIntent = renderIntent == 3;
        final boolean aIsXyz = ColorSpaces.sameId(a.id, srcId);
        final boolean bIsXyz = ColorSpaces.sameId(b.id, destId);
        final float[] scale;
        // The scale is built only when exactly one side matches spaceIdA. If a matches, scale[i] =
        // a's white point XYZ[i] / D50[i]. If b matches, it is D50[i] / b's white point XYZ[i].
        // The original a or b is used here, not its adapted form.
        if (relativeIntent && aIsXyz != bIsXyz) {
            // The matching side must be an Rgb; any other ColorSpace there throws
            // ClassCastException.
            Rgb adapter = (Rgb) (aIsXyz ? a : b);
            float[] srcWhitePoint = aIsXyz
                ? adapter.whitePoint.toXyz()
                : Illuminant.D50Xyz;
            float[] dstWhitePoint = bIsXyz
                    ? adapter.whitePoint.toXyz()
                    : Illuminant.D50Xyz;
            scale = new float[] {
                srcWhitePoint[0] / dstWhitePoint[0],
                srcWhitePoint[1] / dstWhitePoint[1],
                srcWhitePoint[2] / dstWhitePoint[2]
            };
        } else {
            scale = null;
        }
        this.first = source;
        this.second = destination;
        this.scale = scale;
    }

    /**
     * No adaptation and no scale: the two spaces are stored as given. ConnectorTransform relies on
     * this because it handles white points itself.
     */
    public ColorTransform(
        final ColorSpace first, final ColorSpace second
    ){
        this.first = first;
        this.second = second;
        this.scale  = null;
    }

    /**
     * The scale, when present, is applied per component between the two XYZ conversions.
     */
    public float[] transform(float[] v){
        float[] xyz = this.first.toXyz(v);
        if(this.scale != null) {
            xyz[0] = xyz[0] * this.scale[0];
            xyz[1] = xyz[1] * this.scale[1];
            xyz[2] = xyz[2] * this.scale[2];
        }

        return this.second.fromXyz(xyz);
    }

    /**
     * Specialized path for two Rgb spaces: the matrix is computed once in the constructor and
     * reused for every transform call.
     */
    public static final class ConnectorTransform extends ColorTransform {

        public final Rgb source;
        public final Rgb destination;

        public final float[] matrix;

        public ConnectorTransform(
            final Rgb source,
            final Rgb destination,
            final int renderIntent
        ) {
            super(source, destination);
            this.source = source;
            this.destination = destination;
            // With equal white points, no adaptation is needed. The matrix is
            // destination.inverseMatrix × source.matrix, mapping linear source RGB to XYZ and then
            // to linear destination RGB.
            if(ColorMath.compare(source.whitePoint, destination.whitePoint)){
                matrix = ColorMath.multiply(destination.inverseMatrix, source.matrix);
            } else {
                float[] srcWP = source.whitePoint.toXyz();
                float[] destWP = destination.whitePoint.toXyz();
                float[] src = source.matrix;
                float[] dest = destination.inverseMatrix;
                // Each side whose white point is not D50 is Bradford-adapted to D50, so both
                // matrices meet in the same XYZ reference.
                if(!ColorMath.compare(source.whitePoint, Illuminant.D50)){
                    src = ColorMath.multiply(ColorMath.adapt(
                            Adaptation.bradford.matrix,
                            srcWP,
                            Arrays.copyOf(Illuminant.D50Xyz, 3)
                    ), source.matrix);
                }
                // The destination's forward matrix is adapted first and then inverted, so dest
                // still maps XYZ to destination RGB.
                if(!ColorMath.compare(destination.whitePoint, Illuminant.D50)){
                    dest = ColorMath.multiply(ColorMath.adapt(
                        Adaptation.bradford.matrix,
                        destWP,
                        Arrays.copyOf(Illuminant.D50Xyz, 3)
                    ), destination.matrix);
                    dest = ColorMath.invert(dest);
                }
                // For intent 3, the source matrix is also scaled per row by the ratio of the
                // original white points, srcWP[i] / destWP[i].
                if(renderIntent == 3){
                    src = ColorMath.scale(new float[] {
                        srcWP[0] / destWP[0],
                        srcWP[1] / destWP[1],
                        srcWP[2] / destWP[2]
                    }, src);
                }
                // Order matters: src is applied first, then dest.
                matrix = ColorMath.multiply(dest, src);
            }
        }

        /**
         * Works in place: the caller's array is overwritten and then returned, so callers that
         * need the input afterward must pass a copy.
         */
        @Override
        public float[] transform(final float[] v) {
            // Each channel is linearized by the source eotf, which is invoked through a boxed
            // double.
            float r = (float) ((Number) source.eotf.invoke((double) v[0])).doubleValue();
            v[0] = r;
            float g = (float) ((Number) source.eotf.invoke((double) v[1])).doubleValue();
            v[1] = g;
            float b = (float) ((Number) source.eotf.invoke((double) v[2])).doubleValue();
            v[2] = b;
            // v is then read back as linear destination values and re-encoded channel by channel
            // with the destination oetf.
            ColorMath.transform(matrix, v);
            r = (float) ((Number) destination.oetf.invoke((double) v[0])).doubleValue();

            v[0] = r;
            g = (float) ((Number) destination.oetf.invoke((double) v[1])).doubleValue();
            v[1] = g;
            b = (float) ((Number) destination.oetf.invoke((double) v[2])).doubleValue();
            v[2] = b;
            return v;
        }
    }
}
