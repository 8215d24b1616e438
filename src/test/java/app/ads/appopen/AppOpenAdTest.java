/*
 * Exercises AppOpenAd.load and loadLegacy and the task classes they use. It covers argument and
 * thread checks, a no-fill result from the ad service, and the calls a recording manager receives
 * on which thread. It also covers when two static flags move the legacy load off the main thread,
 * how failures are logged, and two further AppOpenAdLoadTask kinds.
 */
package app.ads.appopen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    final Context context = RuntimeEnvironment.getApplication();
    final AdRequest request = new AdRequest.Builder().build();
    final List<Object> calls = new ArrayList<>();
    /**
     * Counted down when the manager receives a request, so a background send can be awaited; it is
     * replaced before each such wait.
     */
    CountDownLatch sent = new CountDownLatch(1);
    final AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
        @Override public void onAdFailedToLoad(LoadAdError error) { calls.add(error.getCode()); }
    };
    /**
     * When set, the manager throws this on receiving a request.
     */
    RuntimeException failure;

    /** An ad manager that records what it is sent, on which thread, or fails with the given error. */
    adsinternal.l0_2 manager = new adsinternal.l0_2() {
        @Override public void f1(adsinternal.rf listener) { calls.add("listener " + listener.b); }
        @Override public void y0(adsinternal.g4_2 options) { calls.add("orientation " + options.a); }
        // Throws the set failure first. Otherwise it throws RemoteException when the list already
        // holds the marker "remote". Otherwise it records whether it ran on the main looper and
        // releases the latch.
        @Override public void H0(adsinternal.k2_2 data) throws RemoteException {
            if (failure != null) throw failure;
            if (calls.contains("remote")) throw new RemoteException();
            calls.add(Looper.myLooper() == Looper.getMainLooper() ? "sent on main" : "sent in background");
            sent.countDown();
        }
    };

    void useManager() {
        // Every manager the load path asks the factory for becomes this recording one.
        adsinternal.p_2.f.b = new adsinternal.n_2() {
            @Override public adsinternal.l0_2 a(Context c, adsinternal.a4_2 size, String unit, adsinternal.lt adapters) { return manager; }
        };
    }

    @After
    public void reset() {
        adsinternal.p_2.f.b = new adsinternal.n_2();
        adsinternal.kl.d.b = false;
        adsinternal.zj.appOpenBackgroundLoad.b = false;
    }

    @Test
    public void loadChecksItsArgumentsAndThread() throws Exception {
        assertEquals("Context cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAd.load(null, "unit", request, callback)).getMessage());
        assertEquals("adUnitId cannot be null.", assertThrows(NullPointerException.class,
                () -> AppOpenAd.loadLegacy(context, null, request, callback)).getMessage());
        // An array slot lets the worker thread hand its exception back to the test after join.
        Throwable[] offMain = new Throwable[1];
        Thread thread = new Thread(() -> {
            try { AppOpenAd.load(context, "unit", request, callback); } catch (Throwable t) { offMain[0] = t; }
        });
        thread.start();
        thread.join();
        assertEquals("#008 Must be called on the main UI thread.", offMain[0].getMessage());
    }

    @Test
    public void inlineLoadEndsInNoFillFromTheAdService() {
        AppOpenAd.load(context, "unit", request, callback);
        // Nothing reaches the callback until the main looper runs; after that it gets the no-fill
        // code.
        assertEquals(List.of(), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdRequest.ERROR_CODE_NO_FILL), calls);
    }

    @Test
    public void legacyLoadSetsPortraitBeforeTheListenerAndRequest() {
        useManager();
        AppOpenAd.load(context, "unit", request, callback);
        AppOpenAd.loadLegacy(context, "unit", request, callback);
        // load registers the listener and sends the request on the calling main thread; loadLegacy
        // does the same after first recording orientation 1.
        assertEquals(Arrays.asList("listener unit", "sent on main", "orientation 1", "listener unit", "sent on main"), calls);
    }

    @Test
    public void bothFlagsDeferTheLoadToTheBackground() throws Exception {
        useManager();
        adsinternal.kl.d.b = true;
        AppOpenAd.load(context, "unit", request, callback);
        // With only kl.d.b set, load still sends synchronously on the main thread.
        assertEquals(Arrays.asList("listener unit", "sent on main"), calls);
        calls.clear();
        sent = new CountDownLatch(1);
        adsinternal.zj.appOpenBackgroundLoad.b = true;
        AppOpenAd.loadLegacy(context, "unit", request, callback);
        // With appOpenBackgroundLoad also set, loadLegacy returns before sending, and the latch
        // waits up to five seconds for the background send.
        assertTrue(sent.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("orientation 1", "listener unit", "sent in background"), calls);
    }

    @Test
    public void failuresAreLoggedNotThrown() {
        adsinternal.p_2.f.b = null;
        // A missing factory is not caught: load throws NullPointerException.
        assertThrows(NullPointerException.class, () -> AppOpenAd.load(context, "unit", request, callback));
        adsinternal.p_2.f.b = new adsinternal.n_2() {
            @Override public adsinternal.l0_2 a(Context c, adsinternal.a4_2 size, String unit, adsinternal.lt adapters) { return null; }
        };
        // A factory that returns no manager ends the load quietly, with no callback even after the
        // looper runs.
        AppOpenAd.load(context, "unit", request, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), calls);
        useManager();
        calls.add("remote");
        // The marker makes the manager throw RemoteException, which is logged under Ads as #007
        // instead of being thrown.
        AppOpenAd.loadLegacy(context, "unit", request, callback);
        assertEquals("#007 Could not call remote method.", ShadowLog.getLogsForTag("Ads").get(0).msg);
        failure = new IllegalStateException("closed");
        // Both runnables meet the set failure; afterwards the log holds the message AppOpenAd.load
        // and an entry carrying that very exception.
        new AppOpenAdLoadTask(context, "unit", request, callback, 0).run();
        new AppOpenAdLoadRunnable(context, "unit", request, callback).run();
        assertEquals("AppOpenAd.load", ShadowLog.getLogsForTag("Ads").get(1).msg);
        assertSame(failure, ShadowLog.getLogsForTag("Ads").get(2).throwable);
    }

    @Test
    public void otherTaskTypes() {
        ArrayDeque<String> to = new ArrayDeque<>(List.of("a", "b"));
        // Kind 1 passes each element of the first deque to the consumer labelled "to", then the
        // second deque's elements labelled "of", and leaves the first deque empty.
        new AppOpenAdLoadTask(new adsinternal.r_2(), (adsinternal.wq0) (label, value) -> calls.add(label + " " + value),
                to, new ArrayDeque<>(List.of("c")), 1).run();
        assertEquals(Arrays.asList("to a", "to b", "of c"), calls);
        assertTrue(to.isEmpty());
        calls.clear();
        adsinternal.xa0 tracker = new adsinternal.xa0(context);
        Exception error = new Exception("refused");
        // The attribution task sets tracker.h, logs the given error under that operation name and
        // reports the click URL with a null result.
        new AppOpenAdLoadTask(new adsinternal.wa0(tracker), error, (url, result) -> calls.add(url + " " + result), "https://click").run();
        assertNotNull(tracker.h);
        assertSame(error, ShadowLog.getLogsForTag("Ads").get(0).throwable);
        assertEquals("AttributionReporting.registerSourceAndPingClickUrl", ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(List.of("https://click null"), calls);
    }
}
