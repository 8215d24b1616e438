/*
 * Checks that MyApplication, as an observer of the process lifecycle, requests an app-open ad on
 * resume only after the showAppOpen preference allows it. Each request is counted by its
 * onAdFailedToLoad line, logged under the "my-application" tag. The test wires the callbacks, the
 * ad manager and a separate lifecycle registry by hand, then sends pause and resume events itself.
 */
package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.statussaver.AppContextProvider;
import app.statussaver.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    /**
     * The main looper is idled first so queued load callbacks have logged before counting; the
     * count covers every log line since the test began.
     */
    private static long noFills() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("my-application").stream().filter(log -> log.msg.startsWith("onAdFailedToLoad")).count();
    }

    @Test
    public void returningToTheForegroundRequestsAnAppOpenAdOnlyWhenAllowed() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, AppContextProvider.getInstance().getContext());
        // Clearing the singleton makes getInstance build fresh preferences, so no setting from
        // another test carries over.
        AppPreferences.instance = null;
        application.registerActivityLifecycleCallbacks(application);
        // AppOpenAdManager is a non-static inner class, so it is built through the application
        // instance.
        application.appOpenAdManager = application.new AppOpenAdManager();
        // A separate unsafe registry lets the test send process events by hand without main-thread
        // checks.
        LifecycleRegistry process = LifecycleRegistry.createUnsafe(ProcessLifecycleOwner.get());
        process.addObserver(application);
        Robolectric.buildActivity(Activity.class).setup();

        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The first resume, before the preference is set, makes no request.
        assertEquals(0, noFills());

        process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        AppPreferences.getInstance(application).setShowAppOpen(true);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // After showAppOpen is set, the pause and resume sequence produces exactly one logged
        // failure.
        assertEquals(1, noFills());
    }
}
