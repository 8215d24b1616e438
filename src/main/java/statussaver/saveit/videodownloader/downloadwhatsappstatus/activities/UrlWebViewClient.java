/*
 * A WebViewClient that loads each requested URL itself in the WebView it came from.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlWebViewClient extends WebViewClient {
    // Keeps every navigation inside the same WebView
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!(url == null || webView == null)) {
            webView.loadUrl(url);
        }
        // Returning true, even for a null URL or view, cancels the default load.
        return true;
    }
}
