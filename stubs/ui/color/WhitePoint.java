// Stand-in for an internal of Compose color that the ui/color fragments call: a white point.
package ui.color;

/**
 * A white point given by its xy chromaticity.
 */
public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The white point in XYZ, with Y = 1. */
    public float[] toXyz() {
        return new float[] {x / y, 1f, (1f - x - y) / y};
    }
}
