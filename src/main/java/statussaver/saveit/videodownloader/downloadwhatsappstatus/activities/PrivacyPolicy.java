/*
 * Shows a web page in a WebView under a back arrow, and records in Firebase Analytics when the
 * user leaves with the back button. onCreate inflates the binding and turns off the show-app-open
 * preference. It then creates the analytics instance, enables JavaScript, routes navigation
 * through UrlWebViewClient and loads the page. onBackPressed depends on onCreate having run first,
 * because it reads the analytics field set there.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.binding.ActivityPrivacyPolicyBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.statussaver.AppPreferences;

import app.listeners.BaseActivity;
import app.listeners.SelectionClickListener;

import androidx.viewbinding.ViewBinding;

public final class PrivacyPolicy extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public FirebaseAnalytics firebaseAnalytics;


    /**
     * Runs the default back handling first, then logs the event; if firebaseAnalytics is still
     * null, it throws an uninitialized-property exception named mFirebaseAnalytics rather than
     * skipping the event.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("BACK_FROM_PRIVACYPOLICY", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
            throw null;
        }
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        return ActivityPrivacyPolicyBinding.inflate(layoutInflater);
    }


    @Override
    public final void initViews() {

    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(((ActivityPrivacyPolicyBinding) getBinding()).rootView);
        // If the preferences instance is null, the flag is simply not set.
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        if (appPreferences != null) {
            appPreferences.setShowAppOpen(false);
        }
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this)");
        this.firebaseAnalytics = instance;
        ((ActivityPrivacyPolicyBinding) getBinding()).backArrow.setOnClickListener(new SelectionClickListener(this, 2));
        ((ActivityPrivacyPolicyBinding) getBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((ActivityPrivacyPolicyBinding) getBinding()).webView.setWebViewClient(new UrlWebViewClient());
        ((ActivityPrivacyPolicyBinding) getBinding()).webView.loadUrl("https://policy.example/home");
    }
}
