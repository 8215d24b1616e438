// Stand-in for an internal of Compose units that the app/draw fragment calls: the layout direction.
package units;

public enum LayoutDirection {
    Ltr,
    Rtl
}
