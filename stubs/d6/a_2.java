// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the clock.
package d6;

/**
 * Own stand-in for the transport runtime's clock: a() gives the time in milliseconds.
 */
public interface a_2 {
    long a();
}
