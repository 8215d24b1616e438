package statussaver.saveit.videodownloader.downloadwhatsappstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.time.Duration;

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
    private static long noFills() {
        return ShadowLog.getLogsForTag("my-application").stream().filter(log -> log.msg.startsWith("onAdFailedToLoad")).count();
    }

    @Test
    public void returningToTheForegroundRequestsAnAppOpenAdOnlyWhenAllowed() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, AppContextProvider.getInstance().getContext());
        AppPreferences.instance = null;
        application.registerActivityLifecycleCallbacks(application);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(application);
        application.appOpenAdManager = application.new AppOpenAdManager();

        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, noFills());

        AppPreferences.getInstance(application).setShowAppOpen(true);
        Robolectric.buildActivity(Activity.class).setup();
        System.out.println("STATE " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState() + " " + ShadowLog.getLogsForTag("MyApplicationss").size());
        System.out.println(ShadowLog.getLogsForTag("my-application").stream().map(l -> l.msg).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, noFills());
    }
}
