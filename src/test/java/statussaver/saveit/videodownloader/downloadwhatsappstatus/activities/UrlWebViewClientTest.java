/*
 * Checks that `UrlWebViewClient` keeps link navigation inside the given WebView instead of handing
 * it elsewhere.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class UrlWebViewClientTest {
	@Test
	public void linksOpenInsideTheSameWebView() {
		WebView webView = new WebView(RuntimeEnvironment.getApplication());
		// Returning true means the client handled the URL itself.
		assertTrue(new UrlWebViewClient().shouldOverrideUrlLoading(webView, "https://policy.example/terms"));
		// The handling consists of loading the same URL into that WebView.
		assertEquals("https://policy.example/terms", Shadows.shadowOf(webView).getLastLoadedUrl());
	}
}
