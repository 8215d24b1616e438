// Stand-in for an internal of the Google Mobile Ads SDK that the library/version/WebViewSignalGenerator fragment calls: the webview start result.
package adsinternal;

/**
 * Own stand-in for the result of the ads library's webview start.
 */
public final class l_2 {
}
