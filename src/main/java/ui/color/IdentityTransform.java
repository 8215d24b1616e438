/*
 * Pass-through transform: the same array it receives is returned, neither changed nor copied.
 */
package ui.color;

public final class IdentityTransform extends ColorTransform {
    public IdentityTransform(ColorSpace colorSpace) {
        super(colorSpace, colorSpace, 1);
    }

    @Override
    public float[] transform(float[] values) {
        return values;
    }
}
