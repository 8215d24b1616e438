// Stand-in for ExoPlayer's DefaultTimeBar: the type only, a plain View.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends a drag of the scrubber; the stand-in has no scrubber to drag. */
    public void stopScrubbing(boolean canceled) {
    }
}
