/*
 * Checks CanvasDrawScope.DrawParams. Its toString, equals and hashCode cover density, layout
 * direction, canvas and a packed size, and its default canvas refuses to draw.
 */
package app.draw;

import static org.junit.Assert.*;

import geometry.Path;
import geometry.Size;

import org.junit.Test;

public class DrawTest {
    @Test
    public void drawParamsDescribeAndCompareTheirFields() {
        CanvasDrawScope.DrawParams params = new CanvasDrawScope().params;
        assertTrue(params.toString(), params.toString().matches("DrawParams\\(density=DefaultDensity\\(density=1.0, fontScale=1.0\\), "
            + "layoutDirection=Ltr, canvas=app.draw.UnsupportedCanvas@\\w+, size=Size\\(0.0, 0.0\\)\\)"));
        // The float bits of the width fill the high 32 bits and those of the height the low 32, so
        // 12.34 by 5 prints as Size(12.3, 5.0), to one decimal.
        params.size = (long) Float.floatToIntBits(12.34f) << 32 | Float.floatToIntBits(5f);
        assertTrue(params.toString().endsWith("size=Size(12.3, 5.0))"));
        params.size = Size.Unspecified;
        assertTrue(params.toString().endsWith("size=Size(UNSPECIFIED))"));
        CanvasDrawScope.DrawParams other = new CanvasDrawScope().params;
        // Each new scope has its own canvas, so the two params differ until canvas and size are
        // copied across.
        assertNotEquals(params, other);
        other.canvas = params.canvas;
        other.size = params.size;
        assertEquals(params, other);
        assertEquals(params.hashCode(), other.hashCode());
        assertThrows(UnsupportedOperationException.class, () -> params.canvas.drawRectWithPaint(new Path(0, 0, 1, 1), new graphics.Paint()));
    }
}
