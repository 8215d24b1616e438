// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the clock.
package transport;

/**
 * Own stand-in for the transport runtime's clock: getTime() gives the time in milliseconds.
 */
public interface Clock {
    long getTime();
}
