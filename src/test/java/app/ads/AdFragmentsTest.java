/*
 * Drives the callback classes of this package with recording listeners and tasks. It checks which
 * listener method each kind reaches and with what value, a scaling in AppCallbacks, and how a
 * registration response becomes an id or an IOException. It also checks how an activation result
 * clears the fetched cache and passes experiments on, and two messaging callbacks.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.Player;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** The library kinds of AppCallbacks, NativeAdCallback, CallbackRouter and AdCallbackAdapter. */
@RunWith(RobolectricTestRunner.class)
public class AdFragmentsTest {
    final List<Object> calls = new ArrayList<>();
    /**
     * Each override appends its own label plus any value it received, so the final list shows
     * which method each router call reached and in what order.
     */
    final Player.Listener player = new Player.Listener() {
        @Override public void E(Player.Events events) { calls.add(events.a); }
        @Override public void N(Object value) { calls.add("N " + value); }
        @Override public void R() { calls.add("R"); }
        @Override public void U(Object value) { calls.add("U " + value); }
        @Override public void x(Object value) { calls.add("x " + value); }
    };
    final AnalyticsListener analytics = new AnalyticsListener() {
        @Override public void f0() { calls.add("f0"); }
        @Override public void n0() { calls.add("n0"); }
        @Override public void R() { calls.add("analytics R"); }
    };

    /**
     * Wraps one key and value in a Bundle, as a task that is already completed, which is the shape
     * rpc.then receives in the registration test.
     */
    static Task<Object> response(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return Tasks.forResult(bundle);
    }

    @Test
    public void playerEventsReachTheListenerOfTheirKind() {
        FlagSet flags = new FlagSet(1, 4);
        PlaybackInfo info = new PlaybackInfo(null, null, 0, 0);
        info.n = "1.5x";
        info.i = new PlaybackInfo.TrackSelectorResult("tracks");
        ExoPlayerImpl impl = new ExoPlayerImpl() {
            @Override public long n0(Timeline timeline, PlaybackInfo.Period period, long positionUs) { return 0; }
            @Override public void u0(PlaybackInfo i, int a, int b, boolean c, boolean d, int e, long f, int g) {}
        };
        impl.B = "metadata";
        // Each of these lines runs one router kind once; the order of the calls is the order of
        // the entries asserted below.
        new CallbackRouter(null, 5).a(player, flags);
        new CallbackRouter(info, 0).c(player);
        new CallbackRouter(info, 5).c(analytics);
        new AdCallbackAdapter(info).c(player);
        new NativeAdCallback(null, 1).c(player);
        new NativeAdCallback(impl, 2).c(player);
        new NativeAdCallback(null, 0).c(analytics);
        new AppCallbacks(null).c(analytics);
        // Trace: kind 5 with a player passes the flags themselves, and kind 0 passes info.n. Kind
        // 5 with analytics reaches the analytics listener. AdCallbackAdapter passes the track
        // result, and NativeAdCallback kind 2 passes impl.B.
        assertEquals(Arrays.asList(flags, "N 1.5x", "analytics R", "U tracks", "R", "x metadata", "n0", "f0"), calls);
        // NativeAdCallback kind 0 needs an analytics listener; given a player listener it fails
        // with ClassCastException.
        assertThrows(ClassCastException.class, () -> new NativeAdCallback(null, 0).c(player));
        // The expected 441 equals 10 000 × 44 100 / 1 000 000.
        assertEquals(441, new AppCallbacks(new FlacStreamMetadata(44_100, 1_000)).a(10_000));
    }

    @Test
    public void registrationResponseGivesTheIdOrThrowsTheError() throws Exception {
        AppCallbacks rpc = new AppCallbacks(null);
        assertEquals("id", rpc.then(response("registration_id", "id")));
        assertEquals("gone", rpc.then(response("unregistered", "gone")));
        // An error value of RST is reported as INSTANCE_ID_RESET, and other error values become
        // the message unchanged. A bundle with neither key, or no bundle at all, gives
        // SERVICE_NOT_AVAILABLE.
        assertEquals("INSTANCE_ID_RESET", assertThrows(IOException.class, () -> rpc.then(response("error", "RST"))).getMessage());
        assertEquals("TOO_MANY", assertThrows(IOException.class, () -> rpc.then(response("error", "TOO_MANY"))).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> rpc.then(response("other", "x"))).getMessage());
        assertEquals("SERVICE_NOT_AVAILABLE", assertThrows(IOException.class, () -> rpc.then(Tasks.forResult(null))).getMessage());
        Object fetched = new com.google.firebase.remoteconfig.internal.b_2.a_2();
        // Built around a result object, AppCallbacks ignores its input here and returns a task
        // completed with that same object.
        assertSame(fetched, new AppCallbacks(fetched).then((Object) "ignored").getResult());
    }

    @Test
    public void activationClearsTheFetchedCacheAndHandsOnExperiments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty fetched.json on disk lets the test see that a successful activation deletes it.
        context.openFileOutput("fetched.json", 0).close();
        remoteconfig.e_2 cache = new remoteconfig.e_2(Tasks.forResult(new remoteconfig.f_2(new JSONArray())), new remoteconfig.j_2(context, "fetched.json"));
        CallbackRouter activate = new CallbackRouter(new remoteconfig.d_2(calls::add, cache), 0);
        // A failed task yields false and leaves the fetched cache in place.
        assertEquals(false, activate.then(Tasks.forException(new Exception())));
        assertNotNull(cache.c.getResult());
        // A successful task yields true, clears the cached fetch, removes the file and hands the
        // consumer the experiments as a list of string maps.
        assertEquals(true, activate.then(Tasks.forResult(new remoteconfig.f_2(new JSONArray("[{\"experimentId\":\"e1\",\"variantId\":\"2\"}]")))));
        assertNull(cache.c.getResult());
        assertFalse(new File(context.getFilesDir(), "fetched.json").exists());
        assertEquals(List.of(List.of(Map.of("experimentId", "e1", "variantId", "2"))), calls);
        // Bad input does not turn the result false. A non-object entry, a consumer that throws and
        // a null result each still return true and only log, in the order checked below.
        assertEquals(true, activate.then(Tasks.forResult(new remoteconfig.f_2(new JSONArray("[1]")))));
        assertEquals(true, new CallbackRouter(new remoteconfig.d_2(e -> { throw new abtesting.a_2("off"); }, cache), 0)
                .then(Tasks.forResult(new remoteconfig.f_2(new JSONArray("[{}]")))));
        assertEquals(true, activate.then(Tasks.forResult(null)));
        assertEquals(Arrays.asList("Could not parse ABT experiments from the JSON response.", "Could not update ABT experiments.",
                "Activated configs written to disk are null."), ShadowLog.getLogsForTag("FirebaseRemoteConfig").stream().map(l -> l.msg).toList());
    }

    @Test
    public void messagingCallbacks() {
        messaging.h0_2.a_2 request = new messaging.h0_2.a_2();
        // Completing the routed task also completes the task held in request.b.
        new CallbackRouter(request, 0).onComplete(Tasks.forResult(null));
        assertTrue(request.b.getTask().isComplete());
        // The subscriber's flag stays false while the store is empty. It turns true once the store
        // holds an entry, each time after the same onSuccess call.
        messaging.y_2 store = new messaging.y_2(null, "topics", ",");
        messaging.d0_2 subscriber = new messaging.d0_2(store);
        AdCallbackAdapter sync = new AdCallbackAdapter(new FirebaseMessaging());
        sync.onSuccess(subscriber);
        assertFalse(subscriber.g);
        store.d.add("S!news");
        sync.onSuccess(subscriber);
        assertTrue(subscriber.g);
    }
}
