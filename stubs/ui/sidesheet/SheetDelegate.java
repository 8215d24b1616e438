// Stand-in for an internal of Material's side sheet that the ui/sidesheet fragment extends: the sheet delegate.
package ui.sidesheet;

/**
 * Own stand-in for a side sheet's edge delegate: getExpandedOffset() gives the offset of the expanded sheet.
 */
public abstract class SheetDelegate {
    public abstract int getExpandedOffset();
}
