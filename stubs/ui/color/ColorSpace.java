// Stand-in for an internal of Compose color that the ui/color fragments call: the color space.
package ui.color;

/**
 * A color space that converts its values to and from CIE XYZ. id is the packed model id of
 * ColorSpaces (spaceIdA for RGB).
 */
public abstract class ColorSpace {
    public final long id;

    public ColorSpace(long id) {
        this.id = id;
    }

    public abstract float[] toXyz(float[] v);

    public abstract float[] fromXyz(float[] v);
}
