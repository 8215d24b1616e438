/*
 * Sets up everything in onCreate. The ad block loads nothing itself: it reuses the native ad kept
 * by the AdManager singleton during the splash, so it shows only if that load finished before this
 * screen opened.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;

import ads.AdManager;
import app.listeners.LanguageSelectionListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

/**
 * Language choice shown once after the splash. The checked label is kept in selectedLanguage;
 * confirm (MultiClickListener 0) stores and applies it and opens MainActivity, skip
 * (MultiActionClickListener 0) opens MainActivity as it is. Shows the splash native ad when it
 * has loaded.
 */
public final class AfterSplashAppLanguageActivity extends AppCompatActivity {
    public String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_splash_language);
        RadioGroup languageGroup = findViewById(R.id.languageGroup);
        AppLanguage.addLanguages(languageGroup);
        // Set after the buttons are added, so any check made while filling the group is not
        // reported.
        languageGroup.setOnCheckedChangeListener(new LanguageSelectionListener(this));
        findViewById(R.id.done).setOnClickListener(new MultiClickListener(this, 0));
        findViewById(R.id.skip).setOnClickListener(new MultiActionClickListener(this, 0));
        AdManager adManager = AdManager.instance;
        // The singleton and its ad may each be null, e.g. while the splash load is still running;
        // the container then stays as the layout defines it.
        if (adManager != null && adManager.nativeAd != null) {
            FrameLayout adContainer = findViewById(R.id.nativeAdContainer);
            // Inflated without attaching, so the layout params come from adContainer, and added to
            // it below.
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.viewer_ad_native, adContainer, false);
            TextView headline = adView.findViewById(R.id.ad_headline);
            // Only the headline asset is filled and registered; no other part of the native ad is
            // bound to this view.
            headline.setText(adManager.nativeAd.getHeadline());
            adView.setHeadlineView(headline);
            // The headline view is registered before setNativeAd, the order the Mobile Ads SDK
            // expects for asset views.
            adView.setNativeAd(adManager.nativeAd);
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
        }
    }
}
