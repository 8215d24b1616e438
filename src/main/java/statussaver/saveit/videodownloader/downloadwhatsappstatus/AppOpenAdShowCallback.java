/*
 * Reacts to the full-screen events of an app open ad shown by MyApplication. When the ad is
 * dismissed, it closes the dialog behind it, clears the manager's ad and showing flag, tells the
 * callback the ad closed, and starts loading the next ad. When a show fails, it closes the dialog.
 * For error code 3 it only clears the showing flag and keeps the ad. Other codes follow the
 * dismiss path but leave the application's dialog field set.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdShowCallback
  extends FullScreenContentCallback
{
	public final MyApplication application;
	public final MyApplication.AppOpenAdManager appOpenAdManager;
	public final MyApplication.AppOpenAdCallback callback;
	public final Activity activity;

	public AppOpenAdShowCallback(MyApplication application, MyApplication.AppOpenAdManager appOpenAdManager, MyApplication.AppOpenAdCallback callback, Activity activity) {
		this.application = application;
		this.appOpenAdManager = appOpenAdManager;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		Dialog adDialog = application.adDialog;
		if (adDialog != null && adDialog.isShowing()) {
			adDialog.dismiss();
		}
		application.adDialog = null;
		// The ad must be cleared first: loadAd does nothing while a fresh ad is still held.
		appOpenAdManager.ad = null;

		appOpenAdManager.isShowing = false;
		Log.d("my-application", "onAdDismissedFullScreenContent.");
		callback.onAdClosed();

		appOpenAdManager.loadAd(activity);
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		Log.d("my-application", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
		Dialog adDialog = application.adDialog;
		if (adDialog != null && adDialog.isShowing()) {
			adDialog.dismiss();
		}

		// Code 3 stops here, so the loaded ad stays in the manager for a later foreground show.
		if (Integer.valueOf(adError.getCode()).equals(3)) {
			appOpenAdManager.isShowing = false;
			return;
		}

		appOpenAdManager.ad = null;

		appOpenAdManager.isShowing = false;
		Log.d("my-application", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
		callback.onAdClosed();

		appOpenAdManager.loadAd(activity);
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		Log.d("my-application", "onAdShowedFullScreenContent.");
	}
}
