/*
 * Robolectric tests of the splash screen's routing. An unpaid first run copies remote-config
 * values into preferences, waits out a countdown and opens the language screen with a cleared
 * task. A purchaser whose language is set goes straight to the main screen. A denied storage
 * permission opens app settings for result 2. An interstitial queued in the splash cache is shown
 * on resume, and the next screen follows. `freshInstall` resets the singletons so each test starts
 * as a fresh install.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.sql.Timestamp;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import adqueue.TimedAd;
import app.ads.InterstitialAdCache;
import app.billing.BillingRepository;
import app.statussaver.AdPreferences;
import app.statussaver.AppPreferences;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.MyApplication;
import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenActivityTest {
    @Before
    public void freshInstall() {
        AppPreferences.instance = null;
        AdPreferences.instance = null;
        BillingRepository.instance = null;
    }

    /** Billing answers from a background thread: waits (in real time) until the splash heard it. */
    private static WelcomeScreenActivity billingAnswered(WelcomeScreenActivity splash) throws InterruptedException {
        // Polls up to 500 times with 10 ms of real sleep, idling the main looper each round. It
        // stops early once `permissionRequestHandled` is set, and returns the splash even on
        // timeout so the later assertions report the failure.
        for (int i = 0; i < 500 && !splash.permissionRequestHandled; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    /**
     * Advances the main looper's clock by the given seconds, then takes the next started activity,
     * or null when none was started.
     */
    private static Intent nextAfter(Activity activity, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidFirstRunCopiesRemoteConfigWaitsOutTheCountdownAndOpensTheLanguageScreen() throws InterruptedException {
        // Remote-config defaults for the two keys the splash copies into preferences.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("homeN_gravity", "bottom", "is_inter_ad_on_tap_not_back", "true"));
        WelcomeScreenActivity splash = billingAnswered(Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get());

        // At 14 seconds nothing has been started, yet the values are already copied: the fallback
        // `"top"` would show a missing copy.
        assertNull(nextAfter(splash, 14));
        AppPreferences preferences = AppPreferences.getInstance(splash);
        assertEquals("bottom", preferences.prefs.getString("HOME_NATIVE_GRAVITY", "top"));
        assertTrue(preferences.isInterstitialOnTapNotBack());
        // Two more seconds, 16 in all, lets the countdown end and the language screen start.
        Intent next = nextAfter(splash, 2);
        assertEquals(AfterSplashAppLanguageActivity.class.getName(), next.getComponent().getClassName());
        // The flags combine `NEW_TASK`, `CLEAR_TOP` and `CLEAR_TASK`, so the splash leaves no
        // screens behind.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void purchaserWithTheLanguageChosenGoesStraightToMain() {
        // A plain activity serves only as a context to write preferences before the splash exists.
        Activity context = Robolectric.buildActivity(Activity.class).get();
        // With the language already chosen and the purchase set, the splash starts the main screen
        // immediately, with no idling needed.
        AppPreferences.getInstance(context).prefs.edit().putBoolean("isLanguageFromSplash", false).apply();
        new AdPreferences(context).setPurchased(true);
        WelcomeScreenActivity splash = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permanentlyDeniedStorageOpensTheAppSettingsForResultTwo() {
        WelcomeScreenActivity splash = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // Reports request code 1 as denied for the storage permission. The splash answers by
        // opening the easypermissions settings holder for request code 2.
        splash.onPermissionsDenied(1, List.of("android.permission.READ_EXTERNAL_STORAGE"));

        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(2, settings.requestCode);
    }

    @Test
    public void aCachedInterstitialIsShownOnResumeWithTheSplashListenerThenTheNextScreenOpens() throws InterruptedException {
        ActivityController<WelcomeScreenActivity> controller = Robolectric.buildActivity(WelcomeScreenActivity.class).setup();
        WelcomeScreenActivity splash = billingAnswered(controller.get());
        MyApplication application = (MyApplication) splash.getApplication();
        // The interstitial cache is looked up in the application's ad cache under the
        // `splash_cache_inter` name.
        InterstitialAdCache cache = (InterstitialAdCache) application.adCache.caches.get(splash.getString(R.string.splash_cache_inter));
        // The queued ad's `show` calls the cache listener's `onAdClicked` twice; the expected
        // count of 1 shows that a second click in one showing does not add.
        cache.queue.add(new TimedAd<>(new Timestamp(System.currentTimeMillis()), new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                cache.listener.onAdClicked();
                cache.listener.onAdClicked();
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public FullScreenContentCallback getFullScreenContentCallback() {
                return null;
            }

            @Override
            public String getAdUnitId() {
                // Reports the cache's own unit id, matching what the cache would have loaded.
                return cache.adUnitId;
            }
        }));
        // Pausing and resuming the splash makes it show the queued ad.
        controller.pause().resume();

        assertEquals(AfterSplashAppLanguageActivity.class.getName(), nextAfter(splash, 2).getComponent().getClassName());
        // Showing takes the ad off the queue.
        assertEquals(0, cache.queue.size());
        assertEquals(1, splash.getPreferenceAdapter().prefs.getInt("AD_CLICKED_COUNT", 0));
    }
}
