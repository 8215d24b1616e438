/*
 * Keeps the drawing state of a Density implementation in one DrawParams record: density, layout
 * direction, target canvas and a size packed into a long. A new record starts with the default
 * density, left-to-right direction, an UnsupportedCanvas and Size.Zero, so drawing through it
 * fails until a real canvas is assigned. DrawParams gives value semantics over all four fields
 * through equals, hashCode and toString.
 */
package app.draw;

import defaults.Densities;

import formatting.FloatUtils;

import kotlin.jvm.internal.Intrinsics;

import geometry.Size;

import graphics.Canvas;

import units.DefaultDensity;
import units.Density;
import units.LayoutDirection;

public final class CanvasDrawScope implements Density {
    /**
     * The field is final, so the record is changed in place and never swapped.
     */
    public final DrawParams params = new DrawParams();

    public static final class DrawParams {
        public Density density;
        public LayoutDirection layoutDirection;
        public Canvas canvas;
        /**
         * Width and height share this one long, and Size.Unspecified marks that no size is set.
         */
        public long size;

        public DrawParams() {
            DefaultDensity defaultDensity = Densities.defaultDensity;
            LayoutDirection layoutDirection1 = LayoutDirection.Ltr;
            UnsupportedCanvas unsupportedCanvas = new UnsupportedCanvas();
            Size.Companion companion = Size.Companion;
            long zero = Size.Zero;
            this.density = defaultDensity;
            this.layoutDirection = layoutDirection1;
            this.canvas = unsupportedCanvas;
            this.size = zero;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("DrawParams(density=");
            builder.append(this.density);
            builder.append(", layoutDirection=");
            builder.append(this.layoutDirection);
            builder.append(", canvas=");
            builder.append(this.canvas);
            builder.append(", size=");
            long packedSize = this.size;
            String str = "Size(UNSPECIFIED)";
            // Only the Size.Unspecified value prints as Size(UNSPECIFIED). Any other value is
            // decoded with Size.getWidth and Size.getHeight, and each part is formatted.
            if (packedSize != Size.Unspecified) {
                StringBuilder sb = new StringBuilder("Size(");
                sb.append(FloatUtils.format(Size.getWidth(packedSize)));
                sb.append(", ");
                sb.append(FloatUtils.format(Size.getHeight(packedSize)));
                sb.append(')');
                str = sb.toString();
            }
            builder.append((Object) str);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DrawParams)) {
                return false;
            }
            DrawParams other = (DrawParams) obj;
            if (!Intrinsics.areEqual(this.density, other.density)) {
                return false;
            }
            if (this.layoutDirection != other.layoutDirection) {
                return false;
            }
            if (!Intrinsics.areEqual(this.canvas, other.canvas)) {
                return false;
            }
            long packedSize = this.size;
            long otherSize = other.size;
            Size.Companion companion = Size.Companion;
            // Sizes are compared as raw packed longs, so two sizes are equal only when all their
            // bits match.
            return packedSize == otherSize;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.density.hashCode() * 31;
            int hashCode2 = this.layoutDirection.hashCode();
            int hashCode3 = (this.canvas.hashCode() + ((hashCode2 + hashCode) * 31)) * 31;
            long packedSize = this.size;
            Size.Companion companion = Size.Companion;
            // The result is ((density*31 + direction)*31 + canvas)*31 plus the size folded by XOR
            // of its high and low 32 bits. For example, a packed size of 0x0000000100000002 folds
            // to 1^2 = 3. This uses the same four fields that equals checks. Density, direction
            // and canvas must be non-null here, since each is dereferenced.
            return hashCode3 + ((int) (packedSize ^ (packedSize >>> 32)));
        }
    }
}
