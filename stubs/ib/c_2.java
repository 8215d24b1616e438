// Stand-in for an internal of Material's side sheet that the ui/sidesheet fragment extends: the sheet delegate.
package ib;

/**
 * Own stand-in for a side sheet's edge delegate: a() gives the offset of the expanded sheet.
 */
public abstract class c_2 {
    public abstract int a();
}
