// Stand-in for an internal of Material's side sheet that the ui/sidesheet fragments call: the behavior's fields.
package ui.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A sheet that slides in from the right edge, as its offset calculator and settle task see it:
 * parentWidth is the parent's width, childWidth the sheet's width and viewRef the sheet view;
 * startSettling settles the view to a state.
 */
public abstract class SideSheetBehavior<V extends View> {
    public int parentWidth;
    public int childWidth;
    public WeakReference<V> viewRef;

    public abstract void startSettling(View child, int state, boolean isSettling);
}
