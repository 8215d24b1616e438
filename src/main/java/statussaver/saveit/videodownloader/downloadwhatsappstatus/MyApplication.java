/*
 * Application class that tracks the foreground activity and shows an app open ad when the app
 * resumes. Activity callbacks record the current activity, but only while no ad is showing. They
 * also keep a full-screen gray dialog behind a showing ad. onMoveToForeground runs on ON_RESUME:
 * it checks a stored preference and the activity's class, then shows the manager's cached ad or
 * asks for a load. AppOpenAdManager holds the one loaded ad, its load time and its flags, which
 * AppOpenAdShowCallback resets when the ad closes.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.ads.AdActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WelcomeScreenActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.activities.WhatsAppPermissionActivity;

import app.statussaver.ContextProvider;
import app.statussaver.AppContextProvider;
import app.statussaver.AppPreferences;

import setup.AppSetup;

import adcache.AdCacheHolder;

public final class MyApplication extends Application implements ContextProvider, Application.ActivityLifecycleCallbacks, LifecycleObserver {
	/**
	 * Dialog shown behind the app open ad. A new one is made for each show, and the field is set
	 * to null on dismissal or when an activity is destroyed while it shows.
	 */
	public Dialog adDialog;

	public AppOpenAdManager appOpenAdManager;
	/**
	 * Activities started while an ad is showing do not replace this, so the ad is tied to the
	 * screen it was shown over.
	 */
	public Activity currentActivity;
	public AdCacheHolder adCache;

	public AdCacheListener adCacheListener = new AdCacheListener();

	@Override
	public final void onActivityStarted(Activity activity) {
		Log.d("MyApplicationss", "onActivityStarted " + activity);
		// With no manager, this field is never set, and onMoveToForeground then does nothing.
		if (appOpenAdManager != null && !appOpenAdManager.isShowing) {
			currentActivity = activity;
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public final void onMoveToForeground() {
		if (currentActivity != null) {
			// Boxed, so it stays null when no preferences instance exists. The checkNotNull below
			// then throws, but only after all four class checks pass.
			Boolean showAppOpen = null;
			AppPreferences preferences = AppPreferences.getInstance(this);
			if (preferences != null) {
				showAppOpen = preferences.prefs.getBoolean("isShowAppOpen", false);
			}
			Log.d("my-application", "current screen " + currentActivity.getClass().getName());
			Log.d("my-application", "isShowAppOpen " + showAppOpen);
			// No ad is shown over the ad activity itself, the permission screen, the welcome
			// screen or the billing proxy activity; classes are compared by name.
			if (!currentActivity.getClass().getName().equals(AdActivity.class.getName())) {
				if (!currentActivity.getClass().getName().equals(WhatsAppPermissionActivity.class.getName())) {
					if (!currentActivity.getClass().getName().equals(WelcomeScreenActivity.class.getName())) {
						if (!currentActivity.getClass().getName().equals(ProxyBillingActivity.class.getName())) {
							Intrinsics.checkNotNull(showAppOpen);
							if (showAppOpen) {
								// Show the ad (if available) when the app moves to foreground.
								if (appOpenAdManager != null) {
									AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
									NoOpAppOpenAdCallback callback = new NoOpAppOpenAdCallback();
									// Three outcomes: already showing means nothing is done; no
									// fresh ad means a load starts for a later resume; otherwise
									// the ad is shown.
									if (appOpenAdManager.isShowing) {
										Log.d("my-application", "The app open ad is already showing.");
									} else if (!appOpenAdManager.isAdAvailable()) {
										Log.d("my-application", "The app open ad is not ready yet.");
										appOpenAdManager.loadAd(this.currentActivity);
									} else {
										Log.d("my-application", "Will show ad.");
										if (adDialog != null && adDialog.isShowing()) {
											adDialog.dismiss();
										}
										adDialog = new Dialog(currentActivity);
										if (adDialog != null) {
											Window window = adDialog.getWindow();
											if (window != null) {
												window.setBackgroundDrawableResource(R.color.lightGray);
											}
										}
										AppOpenAd ad = appOpenAdManager.ad;
										Intrinsics.checkNotNull(ad);
										// The callback is set before showing, so a dismissal or
										// failure resets isShowing and reloads. The no-op callback
										// ignores onAdClosed.
										ad.setFullScreenContentCallback(new AppOpenAdShowCallback(MyApplication.this, appOpenAdManager, callback, this.currentActivity));
										// Set before anything appears, so onActivityStarted stops
										// moving currentActivity, and onActivityResumed sees a
										// dialog and does not build another.
										appOpenAdManager.isShowing = true;
										if (adDialog != null) {
											adDialog.show();
										}
										if (adDialog != null) {
											Window window = adDialog.getWindow();
											if (window != null) {
												// MATCH_PARENT in both directions, so the shown
												// dialog fills the screen behind the ad.
												window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
											}
										}
										AppOpenAd showAd = appOpenAdManager.ad;
										Intrinsics.checkNotNull(showAd);
										showAd.show(this.currentActivity);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final Context getContext() {
		return this;
	}

	/**
	 * Builds a one-entry request list for an interstitial cache, with queue size 1 and load
	 * interval 3600 passed as strings. It then creates the cache holder with the logging listener.
	 * Any exception is logged, and adCache is left as it was.
	 */
	public final void initializeAdsCache() {
		try {
			JSONObject adRequest = new JSONObject();
			adRequest.put("adUnitId", getString(R.string.splash_cache_inter));
			adRequest.put("format", "INTERSTITIAL");
			adRequest.put("queueSize", "1");
			adRequest.put("loadInterval", "3600");
			JSONArray adRequests = new JSONArray();
			adRequests.put(adRequest);
			adCache = new AdCacheHolder(this, adRequests, adCacheListener);
		} catch (Exception e) {
			Log.w("my-application", "initialiazeAdsCache: " + e, e);
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		Log.d("MyApplicationss", "onActivityCreated " + activity);
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		Log.d("MyApplicationss", "onActivityDestroyed " + activity);
		// Only a dialog that is showing is dismissed and cleared; one that is not showing stays
		// referenced.
		if (adDialog != null && adDialog.isShowing()) {
			adDialog.dismiss();
			adDialog = null;
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		Log.d("MyApplicationss", "onActivityPaused " + activity);
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		Log.d("MyApplicationss", "onActivityResumed " + activity);

		// If an ad is marked showing but no dialog exists, for example after onActivityDestroyed
		// cleared it, a new gray full-screen dialog is put on the resumed activity.
		if (currentActivity != null) {
			if (appOpenAdManager != null && appOpenAdManager.isShowing == true) {
				if (adDialog == null) {
					adDialog = new Dialog(activity);
					Window window = adDialog.getWindow();
					if (window != null) {
						window.setBackgroundDrawableResource(R.color.lightGray);
					}
					adDialog.show();
					window = adDialog.getWindow();
					if (window != null) {
						window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					}
				}
			}
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		Log.d("MyApplicationss", "onActivitySaveInstanceState " + activity);
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		Log.d("MyApplicationss", "onActivityStopped " + activity);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		AppSetup.init(this);

		AppContextProvider appContextProvider = AppContextProvider.getInstance();
		Log.d("PictureAppmaster", "app is " + this);
		// Makes this application the shared provider's delegate; getContext returns this instance.
		appContextProvider.delegate = this;
	}

	/**
	 * A callback for calls triggered from an app open ad.
	 */
	public interface AppOpenAdCallback {

		/**
		 * Catches an app open ad closed event.
		 */
		void onAdClosed();
	}

	/**
	 * A manager class for app open ad functionality.
	 */
	public final class AppOpenAdManager {
		/**
		 * The single loaded ad. It is null before the first load, and again after a dismissal or a
		 * failed show with a code other than 3.
		 */
		public AppOpenAd ad;

		/**
		 * True from the start of a show in onMoveToForeground until the show callback reports
		 * dismissal or failure.
		 */
		public boolean isShowing;
		/**
		 * Stops a second request while one is pending; either load callback clears it.
		 */
		public boolean isLoading;
		/**
		 * Wall-clock milliseconds at load, read by isAdAvailable to expire the ad.
		 */
		public long loadTime;

		public final void loadAd(Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			// A request starts only when none is pending and no fresh ad is held; other calls
			// return silently.
			if (!isLoading && !isAdAvailable()) {
				isLoading = true;
				AdRequest.Builder builder = new AdRequest.Builder();
				AdRequest request = builder.build();
				AppOpenAd.AppOpenAdLoadCallback loadCallback =
						new AppOpenAd.AppOpenAdLoadCallback() {

							@Override
							public final void onAdFailedToLoad(LoadAdError loadAdError) {
								isLoading = false;
								Log.d("my-application", "onAdFailedToLoad: " + loadAdError.getMessage());
							}

							@Override
							public final void onAdLoaded(AppOpenAd loadedAd) {
								AppOpenAd appOpenAd = loadedAd;
								ad = appOpenAd;
								isLoading = false;
								loadTime = (new Date()).getTime();
								Log.d("my-application", "onAdLoaded.");
							}
						};
				AppOpenAd.load(context, getString(R.string.admob_app_open), request, loadCallback);
			}
		}

		/** Checks if the app open ad is available. */
		public final boolean isAdAvailable() {
			// An ad counts as available for 4 × 3,600,000 = 14,400,000 ms after loading. For an ad
			// loaded at t, a check at t + 14,399,999 returns true and one at t + 14,400,000
			// returns false. An expired ad stays in the field, but it no longer blocks loadAd.
			boolean available;
			if (ad != null) {
				long elapsed = (new Date()).getTime() - loadTime;
				if (elapsed < 4L * 3600000L) {
					available = true;
					return available;
				}
			}

			available = false;
			return available;
		}
	}

}
