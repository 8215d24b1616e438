// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the priorities.
package r5;

/**
 * Own stand-in for the transport priorities.
 */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
