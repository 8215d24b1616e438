package v8;

/**
 * Own stand-in for the result of the ads library's webview start.
 */
public final class l_2 {
}
