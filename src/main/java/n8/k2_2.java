package n8;

/**
 * Own stand-in for the ads library's request data, as an AdRequest hands it to the loaders. The
 * stand-in AdRequest carries none.
 */
public final class k2_2 {
}
