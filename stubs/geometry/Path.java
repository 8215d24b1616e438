// Stand-in for an internal of Compose graphics that the app/draw fragment calls: a rectangle.
package geometry;

/**
 * A rectangle given by its four edges.
 */
public final class Path {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Path(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
