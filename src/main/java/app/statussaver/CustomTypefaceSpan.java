/*
 * Text span that both draws and measures its characters with a given Typeface. Setting the
 * typeface in both states keeps layout widths in step with the drawn glyphs.
 */
package app.statussaver;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(this.typeface);
    }

    public void updateMeasureState(TextPaint p) {
        p.setTypeface(this.typeface);
    }
}
