/*
 * Runs the splash screen: onCreate sets up the window, view binding, the ads SDK, preference
 * flags, analytics and the billing view model, then sends purchased users straight on once storage
 * permission is held, while others go through a storage permission request and a purchase check.
 * Permission results arrive through EasyPermissions as onPermissionsGranted or
 * onPermissionsDenied, and settings-screen returns arrive in onActivityResult. Both paths end in
 * gotoNextScreen or in fetchRemoteConfigAndAds plus a countdown. The countdown, onResume and
 * showAdmobInter share remainingTime, skipCountdown and countDownTimer, so a cached splash
 * interstitial can cut the wait short. onCreate must run before getPreferenceAdapter, onPause or
 * showAdmobInter, because it creates the preference adapter and both handlers.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import adcache.AdCacheHolder;

import ads.AdManager;
import ads.SplashNativeAdListener;

import app.billing.BillingViewModel;

import app.binding.ActivitySplashScreenBinding;

import app.ads.CallbackRouter;
import callbacks.LoadingStateObserver;
import callbacks.NativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.listeners.BaseActivity;
import app.listeners.NoOpAdCallback;
import app.listeners.WelcomeInterstitialTask;

import consent.ConsentUpdateListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.di.ScreenCallback;
import app.di.PurchaseFailedObserver;

import permissions.AppPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import app.statussaver.AdPreferences;
import app.statussaver.AppContextProvider;
import app.statussaver.AppPreferences;
import app.statussaver.Constants;

public final class WelcomeScreenActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    public static final int defaultInt = 0;
    public LoadingStateObserver purchaseStatusObserver;
    /**
     * Milliseconds left on the splash countdown; onTick keeps it current, so a paused countdown
     * can restart from the same point in onResume.
     */
    public long remainingTime;
    public CountDownTimer countDownTimer;
    /**
     * Starts true, so startCountdown only cancels the timer until checkPurchase takes its online
     * branch and clears it; showAdmobInter sets it back to true.
     */
    public boolean skipCountdown;
    /**
     * Both are bound to the main looper in onCreate and emptied in onPause, so a delayed
     * interstitial task does not outlive the pause.
     */
    public Handler handlerPurchase, handlerAd;
    public PurchaseFailedObserver purchaseObserver;
    public ConsentInformation consentInformation;
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Read in onActivityResult after a cancelled result, where it picks between opening the next
     * screen and loading remote config and ads.
     */
    public boolean canGoToMain;
    public AdPreferences preferenceAdapter;
    public FirebaseAnalytics mFirebaseAnalytics;
    public BillingViewModel purchaseViewModel;
    /**
     * adCounted is set by WelcomeAdListener after the first ad click, so later clicks do not add
     * to the count; permissionRequestHandled gates the follow-up work in onActivityResult.
     */
    public boolean isResumed, adCounted, permissionRequestHandled;

    /**
     * The remote config instance is fetched once here, so onCreate can apply settings to it and
     * fetchRemoteConfigAndAds can fetch through it.
     */
    public WelcomeScreenActivity() {
        FirebaseRemoteConfig remoteConfigInstance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigInstance, "getInstance()");
        this.remoteConfig = remoteConfigInstance;
        this.skipCountdown = true;
    }

    /**
     * Asks the consent platform for a consent status update with default request parameters;
     * ConsentUpdateListener handles success and CallbackRouter handles failure, both given this
     * activity.
     */
    public final void requestConsent() {
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        ConsentRequestParameters params = paramsBuilder.build();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(this);
        Intrinsics.checkNotNullExpressionValue(consent, "getConsentInformation(this@WelcomeScreenActivity)");
        // Kept in a field so the success and failure callbacks can read the consent state later
        // through the activity.
        this.consentInformation = consent;

        ConsentUpdateListener successListener = new ConsentUpdateListener(this);
        CallbackRouter failureListener = new CallbackRouter(this, 5);
        consent.requestConsentInfoUpdate(this, params, successListener, failureListener);
    }

    /**
     * Returns true only when the storage permission is already held or the SDK level is outside 23
     * to 29; in every other case it starts the request or the rationale dialog and returns false,
     * and the outcome arrives later through the EasyPermissions callbacks.
     */
    public final boolean requestStoragePermission() {
        // Arrays.copyOf with length 1 means only the first entry of AppPermissions.STORAGE is
        // checked and requested.
        if (!EasyPermissions.hasPermissions(this, Arrays.copyOf(AppPermissions.STORAGE, 1))) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 23 && sdkInt <= 29) {
                String message = getString(R.string.permissions_required);
                String[] list = Arrays.copyOf(AppPermissions.STORAGE, 1);
                PermissionHelper helper = PermissionHelper.newInstance(this);
                // Falls back to the library's own rationale text when the permissions_required
                // string is null.
                String rationale = message == null
                        ? helper.getContext().getString(R.string.rationale_ask)
                        : message;
                String okText = helper.getContext().getString(android.R.string.ok);
                String cancelText = helper.getContext().getString(android.R.string.cancel);
                // Each step below works on its own clone, so the library calls never touch the
                // shared STORAGE array.
                String[] permissions = list.clone();
                if (!EasyPermissions.hasPermissions(helper.getContext(), permissions.clone())) {
                    String[] requested = permissions.clone();
                    int length = requested.length;
                    int index = 0;
                    int showRationale;
                    // Show the rationale dialog if any permission asks for it
                    while (true) {
                        if (index >= length) {
                            showRationale = 0;
                            break;
                        }
                        if (helper.shouldShowRequestPermissionRationale(requested[index])) {
                            showRationale = 1;
                            break;
                        }
                        index++;
                    }
                    if (showRationale != 0) {
                        // Uses request code 1, the same as the direct request below, so both ways
                        // lead to the same onRequestPermissionsResult handling.
                        helper.showRequestPermissionRationale(rationale, okText, cancelText, -1, 1, requested);
                        return false;
                    }
                    helper.directRequestPermissions(1, requested);
                    return false;
                }
                // Already granted: report every permission as granted to the host
                Object host = helper.getHost();
                // Each result is filled with 0, the platform's granted value, so EasyPermissions
                // passes the whole list on as granted.
                String[] granted = permissions.clone();
                int[] grantResults = new int[granted.length];
                for (int i = 0; i < granted.length; i++) {
                    grantResults[i] = 0;
                }
                EasyPermissions.onRequestPermissionsResult(1, granted, grantResults, host);
                return false;
            }
        }
        return true;
    }

    /**
     * Offline, it skips billing and goes to the next screen once permission is held; online, it
     * enables the countdown and starts watching the billing view model for purchase failures and
     * loading state.
     */
    public final void checkPurchase() {
        System.out.println("ajk: checkPurchase called");
        if (!Constants.Companion.isNetworkAvailable(this)) {
            System.out.println("ajk: checkPurchase else called");
            if (requestStoragePermission()) {
                gotoNextScreen();
            }
        } else {
            System.out.println("ajk: checkPurchase if called");
            // Clearing this lets later startCountdown calls, from onResume or onActivityResult,
            // actually run the timer.
            this.skipCountdown = false;
            this.purchaseObserver = new PurchaseFailedObserver(this);
            BillingViewModel viewModel = this.purchaseViewModel;
            Intrinsics.checkNotNull(viewModel);
            LiveData liveData = viewModel.purchaseFailed;
            PurchaseFailedObserver purchaseFailedObserver = this.purchaseObserver;
            Intrinsics.checkNotNull(purchaseFailedObserver);
            // Observing with this activity as lifecycle owner ties both observers to the activity,
            // so they stop getting updates once it is destroyed.
            liveData.observe(this, purchaseFailedObserver);
            this.purchaseStatusObserver = new LoadingStateObserver(this, 4);
            BillingViewModel viewModel2 = this.purchaseViewModel;
            Intrinsics.checkNotNull(viewModel2);
            LiveData loadingData = viewModel2.loadingState;
            LoadingStateObserver observer = this.purchaseStatusObserver;
            Intrinsics.checkNotNull(observer);
            loadingData.observe(this, observer);
        }
    }

    /**
     * Starts the remote config fetch, loads the splash native ad only while the
     * language-from-splash flag is set and a network is available, and then asks the application
     * to set up its ad cache.
     */
    public final void fetchRemoteConfigAndAds() {
        FirebaseRemoteConfig config = this.remoteConfig;
        config.fetchAndActivate()
                .addOnCompleteListener(this, new ScreenCallback(this, 2));
        AppPreferences prefs = AppPreferences.factory.getInstance(this);
        Intrinsics.checkNotNull(prefs);
        if (prefs.prefs.getBoolean("isLanguageFromSplash", true) && Constants.Companion.isNetworkAvailable(this)) {
            Log.d("AdImp", String.valueOf(AdManager.instance != null));
            if (AdManager.instance == null) {
                // AdManager.instance is created once and reused by later calls.
                AdManager.instance = new AdManager();
            }
            AdManager adManager = AdManager.instance;
            if (adManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            // Marked as loading before the request goes out; the native ad and ad listeners given
            // to the builder receive the result.
            adManager.isLoading = true;
            String string = getString(R.string.splash_admob_native);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.splash_admob_native)");
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, string);
            loaderBuilder.forNativeAd(new NativeAdLoadedListener(adManager));
            loaderBuilder.withAdListener(new SplashNativeAdListener(adManager, this));
            // The builder is stored on the shared AdManager so the ad listener classes can reach
            // it after this method returns.
            adManager.adLoaderBuilder = loaderBuilder;
            AdLoader adLoader = loaderBuilder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
        }
        MyApplication application = (MyApplication) AppContextProvider.getInstance().getContext();
        // The cache is set up only when the provider's context is present.
        if (application != null) {
            application.initializeAdsCache();
        }
    }

    /**
     * The isFinishing guard makes repeat calls do nothing once the screen is closing, and
     * cancelling the timer stops a later onFinish from calling here again.
     */
    public final void gotoNextScreen() {
        if (isFinishing()) {
            return;
        }
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        AppPreferences prefs = AppPreferences.factory.getInstance(this);
        Intrinsics.checkNotNull(prefs);
        Intent intent;
        // The flag defaults to true, so on a fresh install the next screen is the language picker
        // and not MainActivity.
        if (prefs.prefs.getBoolean("isLanguageFromSplash", true)) {
            intent = new Intent(this, AfterSplashAppLanguageActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            Objects.requireNonNull(MainActivity.Companion);
            MainActivity.Companion companion = MainActivity.Companion;
        }
        intent.putExtra("is_notification", "");
        intent.addFlags(335577088);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so returning from the next screen
        // cannot land here.
        finish();
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent("PERMISSION_DENIED_BELOW_11", null);
        PermissionHelper helper = PermissionHelper.newInstance(this);
        boolean permanentlyDenied = false;
        Iterator iterator = perms.iterator();
        // A permission without a rationale to show has been denied for good
        while (iterator.hasNext()) {
            if (!helper.shouldShowRequestPermissionRationale((String) iterator.next())) {
                permanentlyDenied = true;
                break;
            }
        }
        if (permanentlyDenied) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setTitle(getString(R.string.title_settings_dialog));
            builder.setRationale(getString(R.string.rationale_ask_again));
            builder.setPositiveButton(getString(R.string.settings));
            // Request code 2 is the one onActivityResult checks to re-test the permission when the
            // user comes back from settings.
            builder.setRequestCode(2);
            AppSettingsDialog dialog = builder.build();
            Context context = this;
            Intent intent = new Intent(context, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", dialog);
            Object host = this;
            // The host is this activity, so the Activity branch is the one taken.
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, 2);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, 2);
            }
            return;
        }
        finish();
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        if (getPreferenceAdapter().isPurchased()) {
            FirebaseAnalytics firebaseAnalytics = this.mFirebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent("PERMISSION_ALLOW_BELOW_11", null);
            gotoNextScreen();
            return;
        }
        checkPurchase();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            Log.d("WelcomeScreenActivity", "PERMISSIONS_SETTING");
            if (EasyPermissions.hasPermissions(this, Arrays.copyOf(AppPermissions.STORAGE, 1))) {
                if (this.permissionRequestHandled) {
                    if (getPreferenceAdapter().isPurchased()) {
                        gotoNextScreen();
                    } else {
                        // A non-purchased user gets a 15,000 ms countdown with 1,000 ms ticks, so
                        // at most 15 ticks before onFinish, and a splash interstitial found in the
                        // cache on any tick ends the wait early.
                        this.remainingTime = 15000L;
                        startCountdown();
                        System.out.println("ajk: load ad function called");
                        fetchRemoteConfigAndAds();
                    }
                }
            } else {
                finish();
            }
        }
        if (resultCode == 0) {
            Log.d("WelcomeScreenActivity", "RESULT_CANCELED");
            // Without the permission the screen closes; with it, nothing more happens unless
            // permissionRequestHandled is set.
            if (!EasyPermissions.hasPermissions(this, Arrays.copyOf(AppPermissions.STORAGE, 1))) {
                finish();
            } else if (this.permissionRequestHandled) {
                if (this.canGoToMain) {
                    gotoNextScreen();
                } else {
                    fetchRemoteConfigAndAds();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            // Both SDK branches make the same call, so the window draws edge to edge on every
            // version.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(((ActivitySplashScreenBinding) getBinding()).getRoot());
        MobileAds.initialize(this, NoOpAdCallback.instance);
        // AdPreferences is a lazily created singleton shared across the app; this activity keeps
        // its own reference for getPreferenceAdapter.
        if (AdPreferences.instance == null) {
            AdPreferences.instance = new AdPreferences(this);
        }
        AdPreferences preferenceAdapter = AdPreferences.instance;
        Intrinsics.checkNotNull(preferenceAdapter);
        this.preferenceAdapter = preferenceAdapter;
        AdPreferences preference = getPreferenceAdapter();
        preference.editor.putBoolean("IS_FIRST_TIME_SHOW_RATE_US", true);
        // commit writes this flag synchronously, unlike the apply calls further down.
        preference.editor.commit();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
        this.mFirebaseAnalytics = firebaseAnalytics;
        // Scoped to this activity, so the observers in checkPurchase watch the same view model
        // instance.
        this.purchaseViewModel = (BillingViewModel) new ViewModelProvider(this).get(BillingViewModel.class);
        AppDatabase.Companion.getInstance(this);
        AppPreferences.Factory companion = AppPreferences.factory;
        AppPreferences prefs = companion.getInstance(this);
        if (prefs != null) {
            prefs.setRateUsShowJustFromSplash(true);
        }
        AppPreferences prefs2 = companion.getInstance(this);
        if (prefs2 != null) {
            prefs2.setPurchaseShowJustFromSplash(true);
        }
        AppPreferences prefs3 = companion.getInstance(this);
        Intrinsics.checkNotNull(prefs3);
        prefs3.prefs.edit().putBoolean("IS_CREATED_", true).apply();
        Log.d("welcome_screen", "welcome_screen: ");
        AppPreferences prefs4 = companion.getInstance(this);
        if (prefs4 != null) {
            prefs4.prefs.edit().putBoolean("isCameFromSplash", true).apply();
        }
        AppPreferences prefs5 = companion.getInstance(this);
        if (prefs5 != null) {
            prefs5.setAdClosed(false);
        }
        System.out.println("ajk: onCreate called");
        this.handlerPurchase = new Handler(Looper.getMainLooper());
        this.handlerAd = new Handler(Looper.getMainLooper());
        getWindow().getDecorView().setSystemUiVisibility(4098);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Remote config may be fetched from the server at most once every 60 seconds; a fetch
        // within that window uses the cached values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(60L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig config = this.remoteConfig;
        config.setConfigSettingsAsync(settings);
        // Purchased users skip checkPurchase; if permission is still pending, the EasyPermissions
        // callbacks or onActivityResult continue the flow, and permissionRequestHandled is set
        // first so onActivityResult acts.
        if (getPreferenceAdapter().isPurchased()) {
            this.permissionRequestHandled = true;
            if (requestStoragePermission()) {
                gotoNextScreen();
                Log.d("gotoMainScreen", "AfterSplashAppLanguageActivity: ");
                return;
            }
            return;
        }
        System.out.println("ajk: onCreate else called");
        // The return value is ignored here: checkPurchase runs whether or not the permission
        // request is still pending.
        requestStoragePermission();
        checkPurchase();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isResumed = true;

        MyApplication application = (MyApplication) AppContextProvider.getInstance().getContext();
        AdCacheHolder adCache;
        int cachedCount;
        // A missing application or ad cache counts as zero cached ads.
        if (application != null && (adCache = application.adCache) != null) {
            cachedCount = adCache.getCachedCount(getString(R.string.splash_cache_inter));
        } else {
            cachedCount = 0;
        }
        if (cachedCount > 0) {
            showAdmobInter();
        } else if (this.remainingTime > 0L) {
            startCountdown();
        }
    }

    @Override
    public final void onRationaleAccepted(int requestCode) {
    }

    @Override
    public final void onRationaleDenied(int requestCode) {
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.isResumed = false;
        super.onPause();

        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        Handler handler = this.handlerPurchase;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handlerPurchase");
            throw null;
        }
        handler.removeCallbacksAndMessages(null);
        Handler handler2 = this.handlerAd;
        if (handler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handlerAd");
            throw null;
        }
        handler2.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the results to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivitySplashScreenBinding.inflate(layoutInflater);
    }

    /**
     * Throws if called before onCreate assigns the adapter; WelcomeAdListener also reaches the
     * preferences through this method.
     */
    public final AdPreferences getPreferenceAdapter() {
        AdPreferences preferenceAdapter = this.preferenceAdapter;
        if (preferenceAdapter != null) {
            return preferenceAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceAdapter");
        throw null;
    }

    /**
     * While skipCountdown is set, this only cancels any running timer; otherwise it replaces the
     * timer with a new one of remainingTime milliseconds, so a zero value ends it almost at once
     * through onFinish.
     */
    public final void startCountdown() {
        if (this.skipCountdown) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return;
        }
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        long duration = this.remainingTime;
        this.countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public final void onFinish() {
                WelcomeScreenActivity.this.remainingTime = 0L;
                MyApplication application = (MyApplication) AppContextProvider.getInstance().getContext();
                AdCacheHolder adCache;
                int cachedCount;
                if (application != null && (adCache = application.adCache) != null) {
                    cachedCount = adCache.getCachedCount(WelcomeScreenActivity.this.getString(R.string.splash_cache_inter));
                } else {
                    cachedCount = 0;
                }
                if (cachedCount > 0) {
                    WelcomeScreenActivity.this.showAdmobInter();
                } else {
                    WelcomeScreenActivity.this.gotoNextScreen();
                }
            }

            @Override
            public final void onTick(long millisUntilFinished) {
                WelcomeScreenActivity.this.remainingTime = millisUntilFinished;
                MyApplication application = (MyApplication) AppContextProvider.getInstance().getContext();
                AdCacheHolder adCache;
                int cachedCount;
                if (application != null && (adCache = application.adCache) != null) {
                    cachedCount = adCache.getCachedCount(WelcomeScreenActivity.this.getString(R.string.splash_cache_inter));
                } else {
                    cachedCount = 0;
                }
                if (cachedCount > 0) {
                    WelcomeScreenActivity.this.remainingTime = 0L;
                    CountDownTimer countDownTimer3 = WelcomeScreenActivity.this.countDownTimer;
                    if (countDownTimer3 != null) {
                        countDownTimer3.cancel();
                    }
                    WelcomeScreenActivity.this.showAdmobInter();
                }
            }
        }.start();
    }

    /**
     * Cancels the countdown and sets skipCountdown so onResume and later startCountdown calls
     * cannot restart it while the ad flow runs.
     */
    public final void showAdmobInter() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.skipCountdown = true;

        // Posts the interstitial display on the purchase handler after one second
        final class ShowAdmobInterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ShowAdmobInterCoroutine(Continuation<? super ShowAdmobInterCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                ShowAdmobInterCoroutine coroutine = new ShowAdmobInterCoroutine((Continuation) completion);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                WelcomeScreenActivity activity = WelcomeScreenActivity.this;
                Handler handler = activity.handlerPurchase;
                if (handler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handlerPurchase");
                    throw null;
                }
                // The one-second delay runs on the purchase handler, so onPause can remove the
                // task before WelcomeInterstitialTask runs.
                handler.postDelayed(new WelcomeInterstitialTask(activity), 1000L);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation) new ShowAdmobInterCoroutine((Continuation) completion);
            }
        }
        // launchWhenResumed holds the body until the activity is resumed, so the task is posted
        // only while the screen is in the foreground.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new ShowAdmobInterCoroutine(null));
    }
}
