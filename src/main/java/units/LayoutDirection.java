package units;

public enum LayoutDirection {
    Ltr,
    Rtl
}
