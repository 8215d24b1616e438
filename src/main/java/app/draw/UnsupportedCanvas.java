package app.draw;

import kotlin.jvm.internal.Intrinsics;

import geometry.Path;

import graphics.Canvas;
import graphics.Paint;

/**
 * A Canvas whose operations all throw UnsupportedOperationException, except drawRectWithPaint,
 * which hands off to Canvas.DefaultImpls. DrawParams uses it as its default canvas.
 */
public final class UnsupportedCanvas implements Canvas {
   @Override
   public void drawRect(float left, float top, float right, float bottom, Paint paint) {
      // A null paint fails this check first, so it surfaces as a null-argument error rather than
      // as UnsupportedOperationException.
      Intrinsics.checkNotNullParameter(paint, "paint");
      throw new UnsupportedOperationException();
   }

   @Override
   public void lineTo(float x, float y) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void save() {
      throw new UnsupportedOperationException();
   }

   @Override
    public void drawRectWithPaint(Path path, Paint paint) {
        Canvas.DefaultImpls.drawRectWithPaint(this, path, paint);
    }

    @Override
    public void restore() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void rotate() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void scale() {
      throw new UnsupportedOperationException();
   }
}
