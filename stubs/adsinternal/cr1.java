// Stand-in for an internal of the Google Mobile Ads SDK that the library/version/WebViewSignalGenerator fragment calls: the future callback.
package adsinternal;

/**
 * Own stand-in for the ads library's future callback: h gets the result, F the failure.
 */
public interface cr1 {
    void F(Throwable throwable);

    void h(Object result);
}
