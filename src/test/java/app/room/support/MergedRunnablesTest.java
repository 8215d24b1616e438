/*
 * Tests runnable classes that pick their action by an integer kind. ArgRunnable and
 * TargetArgRunnable carry a target and an argument, CallbackRunnable and DispatchRunnable carry
 * only a target, and ResultRunnable delivers a result its target holds. The targets append to the
 * shared calls list, and each test compares the whole list at the end, so order matters. Some kind
 * and target pairs are expected to throw NullPointerException instead of recording anything.
 */
package app.room.support;

import static org.junit.Assert.*;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.ExoPlayerImplInternal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import lottie.LottieTask;
import lottie.LottieResult;

@RunWith(RobolectricTestRunner.class)
public class MergedRunnablesTest {
    final List<Object> calls = new ArrayList<>();
    final IllegalStateException error = new IllegalStateException();
    /**
     * Each query the database logs adds the string query.
     */
    final QueryLoggingDatabase database = new QueryLoggingDatabase(() -> calls.add("query"));
    final AudioRendererEventListener audio = new AudioRendererEventListener() {
        @Override public void A(Exception e) { calls.add(e); }
        @Override public void b0(Object counters) { calls.add(counters); }
    };
    /**
     * The completer records a set value as set plus the value and a failure as the exception
     * itself, so the list shows which path each callable took.
     */
    final concurrent.h_2.a_2 completer = new concurrent.h_2.a_2(new concurrent.h_2() {
        @Override public void s(Object value) { calls.add("set " + value); }
    }) {
        @Override public void a(Exception e) { calls.add(e); }
    };

    @Test
    public void eachKindReachesItsTarget() {
        // Kind 0 with a SQL string reaches the query logger, and a null string throws instead.
        new ArgRunnable(database, "SELECT 1", 0).run();
        assertThrows(NullPointerException.class, () -> new ArgRunnable(database, null, 0).run());
        // Kind 2 hands the error to the audio listener through its dispatcher, which records it.
        new ArgRunnable(new AudioRendererEventListener.EventDispatcher(audio), error, 2).run();
        assertThrows(NullPointerException.class, () -> new ArgRunnable(database, null, 3).run());
        // Kind 4 runs the runnable and passes the error it throws to the completer's failure
        // override.
        new ArgRunnable((Runnable) () -> { throw error; }, completer, 4).run();
        // Kind 5 calls the lambda and passes its result, image, to the target's b override.
        new ArgRunnable((messaging.o_2) () -> "image", new tasks.j_2() {
            @Override public void b(Object result) { calls.add(result); }
            @Override public void a(Exception e) { calls.add(e); }
        }, 5).run();
        new TargetArgRunnable(database, "SELECT 1", 0).run();
        // The dispatcher holds 2 and period, and kind 2 passes both to the listener, which records
        // 2 period.
        new TargetArgRunnable(new DrmSessionEventListener.EventDispatcher(2, "period"), (DrmSessionEventListener) (window, id) -> calls.add(window + " " + id), 2).run();
        new TargetArgRunnable(new VideoRendererEventListener.EventDispatcher(new VideoRendererEventListener() {
            @Override public void m(String name) { calls.add(name); }
            @Override public void k(Object counters) {}
        }), "decoder", 3).run();
        new TargetArgRunnable((Callable<Object>) () -> 7, completer, 4).run();
        // A callable that throws reaches the completer's failure override instead of set.
        new TargetArgRunnable((Callable<Object>) () -> { throw error; }, completer, 4).run();
        // Each entry matches one run above, in order, and the two runs that threw add nothing.
        assertEquals(List.of("query", error, error, "image", "query", "2 period", "decoder", "set 7", error), calls);
    }

    @Test
    public void playbackUpdatesApplyOnceAllAcknowledgementsArrive() {
        Timeline entry = new PlaylistTimeline(new PlaylistTimeline());
        ExoPlayerImpl player = new ExoPlayerImpl() {
            @Override public long n0(Timeline timeline, PlaybackInfo.Period p, long positionUs) { return positionUs + 1; }
            @Override public void u0(PlaybackInfo info, int reason, int playReason, boolean source, boolean jumped, int jumpReason, long positionUs, int old) {
                calls.add(List.of(jumped, jumpReason, positionUs));
            }
        };
        // w starts at 3. The first update has c at 2 and reaches no callback, and the second has c
        // at 1 and does.
        player.w = 3;
        player.E = new PlaybackInfo(new PlaylistTimeline(), () -> false, 0, 0);
        player.l.add(new ExoPlayerImpl.MediaSourceHolderSnapshot());
        ExoPlayerImplInternal.PlaybackInfoUpdate update = new ExoPlayerImplInternal.PlaybackInfoUpdate();
        update.c = 2;
        update.d = true;
        update.e = 5;
        new ArgRunnable(player, update, 1).run();
        assertEquals(List.of(), calls);
        update.c = 1;
        update.d = false;
        // The new timeline wraps entry, which the holder snapshot must then carry. The position 40
        // comes back as 41 through the overridden n0.
        update.b = new PlaybackInfo(new PlaylistTimeline(entry), () -> false, 40, 0);
        new ArgRunnable(player, update, 1).run();
        assertSame(entry, player.l.get(0).b);
        // The single record has true and 5 from the first update's d and e, although the second
        // update set d to false, and position 40 plus 1.
        assertEquals(List.of(List.of(true, 5, 41L)), calls);
        assertFalse(player.y);
    }

    @Test
    public void callbackAndDispatchKinds() {
        new CallbackRunnable(database, 0).run();
        // The override records U when it runs, and the expected prepare true shows U was true by
        // then.
        HlsSampleStreamWrapper period = new HlsSampleStreamWrapper() { @Override public void w() { calls.add("prepare " + U); } };
        new CallbackRunnable(period, 1).run();
        new CallbackRunnable(new com.google.android.exoplayer2.source.rtsp.f_2() {
            @Override protected void onCallback() { calls.add("rtsp"); }
        }, 2).run();
        new CallbackRunnable((mb.f_2) enabled -> calls.add("t " + enabled), 3).run();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE);
        // The queue writes a separator after every item, so a and b are saved under items as a,b,
        // with a trailing comma.
        messaging.y_2 queue = new messaging.y_2(prefs, "items", ",");
        queue.d.add("a");
        queue.d.add("b");
        new CallbackRunnable(queue, 4).run();
        assertEquals("a,b,", prefs.getString("items", null));
        // Kind 0 of DispatchRunnable throws on the database, while kind 1 logs a query.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(database, 0).run());
        new DispatchRunnable(database, 1).run();
        boolean[] observed = {false};
        SlotTable live = new SlotTable(() -> calls.add("refresh")) {
            @Override public boolean hasActiveObservers() { return observed[0]; }
            @Override public java.util.concurrent.Executor getQueryExecutor() { return Runnable::run; }
        };
        // Only the second of these three runs records refresh. The first has no active observer,
        // and the third follows the second with nothing changed in between.
        new DispatchRunnable(live, 2).run();
        live.invalid.set(false);
        observed[0] = true;
        new DispatchRunnable(live, 2).run();
        new DispatchRunnable(live, 2).run();
        assertEquals(List.of("query", "prepare true", "rtsp", "t true", "query", "refresh"), calls);
    }

    @Test
    public void resultKinds() {
        assertThrows(NullPointerException.class, () -> new ResultRunnable(database, 0).run());
        LottieTask task = new LottieTask();
        task.successListeners.add(calls::add);
        task.failureListeners.add(calls::add);
        // With no result set, kind 1 calls no listener. Once a result is set, a value reaches the
        // success listeners and an exception reaches the failure listeners.
        new ResultRunnable(task, 1).run();
        task.result = new LottieResult("composition", null);
        new ResultRunnable(task, 1).run();
        task.result = new LottieResult(null, error);
        new ResultRunnable(task, 1).run();
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector(() -> calls.add("released")) {
            @Override public AnalyticsListener.EventTime m0() { return new AnalyticsListener.EventTime(5); }
            @Override public void s0(AnalyticsListener.EventTime time, int id, Object event) { calls.add(id + " " + ((b6.o_2) event).b); }
        };
        // Kind 2 reports one event, recorded as 1036 3, and then the release action runs.
        new ResultRunnable(collector, 2).run();
        SphericalGLSurfaceView view = new SphericalGLSurfaceView();
        view.z = new SurfaceTexture(0);
        view.A = new Surface(view.z);
        view.t.add(() -> calls.add("surface gone " + view.A.isValid()));
        // Kind 3 runs the listener while the surface is still valid, then clears both the surface
        // and its texture to null.
        new ResultRunnable(view, 3).run();
        // Kind 5 calls c with force false.
        new ResultRunnable(new installations.e_2() { @Override public void c(boolean force) { calls.add("refresh " + force); } }, 5).run();
        assertEquals(List.of("composition", error, "1036 3", "released", "surface gone true", "refresh false"), calls);
        assertNull(view.A);
        assertNull(view.z);
    }
}
