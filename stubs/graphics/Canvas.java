// Stand-in for an internal of Compose graphics that the app/draw fragment calls: the canvas.
package graphics;

import geometry.Path;

public interface Canvas {
    void drawRect(float left, float top, float right, float bottom, Paint paint);

    void lineTo(float x, float y);

    void save();

    void drawRectWithPaint(Path path, Paint paint);

    void restore();

    void rotate();

    void scale();

    final class DefaultImpls {
        /** Draws the rectangle by its four edges. */
        public static void drawRectWithPaint(Canvas canvas, Path path, Paint paint) {
            canvas.drawRect(path.left, path.top, path.right, path.bottom, paint);
        }
    }
}
