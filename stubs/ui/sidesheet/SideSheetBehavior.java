// Stand-in for an internal of Material's side sheet that the ui/sidesheet fragments call: the behavior's fields.
package ui.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A sheet that slides in from the right edge, as its offset calculator and settle task see it: m
 * is the parent's width, l the sheet's width and n the sheet view; u settles the view to a state.
 */
public abstract class SideSheetBehavior<V extends View> {
    public int m;
    public int l;
    public WeakReference<V> n;

    public abstract void u(View child, int state, boolean isSettling);
}
