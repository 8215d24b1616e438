package app.room.support;

import static org.junit.Assert.*;

import app.ads2.b2_2;
import app.ads2.m1_2;
import app.ads2.o0_2;
import app.ads2.q1_2;
import app.ads2.r0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedRunnablesTest {
    final List<Object> calls = new ArrayList<>();
    final IllegalStateException error = new IllegalStateException();
    final QueryLoggingDatabase database = new QueryLoggingDatabase(() -> calls.add("query"));
    final h6.l_2 audio = new h6.l_2() {
        @Override public void A(Exception e) { calls.add(e); }
        @Override public void b0(Object counters) { calls.add(counters); }
    };
    final ec.h_2.a_2 completer = new ec.h_2.a_2(new ec.h_2() {
        @Override public void s(Object value) { calls.add("set " + value); }
    }) {
        @Override public void a(Exception e) { calls.add(e); }
    };

    @Test
    public void eachKindReachesItsTarget() {
        new ArgRunnable(database, "SELECT 1", 0).run();
        assertThrows(NullPointerException.class, () -> new ArgRunnable(database, null, 0).run());
        new ArgRunnable(new h6.l_2.a_2(audio), error, 2).run();
        assertThrows(NullPointerException.class, () -> new ArgRunnable(database, null, 3).run());
        new ArgRunnable((Runnable) () -> { throw error; }, completer, 4).run();
        new ArgRunnable((uc.o_2) () -> "image", new ha.j_2() {
            @Override public void b(Object result) { calls.add(result); }
            @Override public void a(Exception e) { calls.add(e); }
        }, 5).run();
        new TargetArgRunnable(database, "SELECT 1", 0).run();
        new TargetArgRunnable(new j6.k_2.a_2(2, "period"), (j6.k_2) (window, id) -> calls.add(window + " " + id), 2).run();
        new TargetArgRunnable(new e8.s_2.a_2(calls::add), "decoder", 3).run();
        new TargetArgRunnable((Callable<Object>) () -> 7, completer, 4).run();
        new TargetArgRunnable((Callable<Object>) () -> { throw error; }, completer, 4).run();
        assertEquals(List.of("query", error, error, "image", "query", "2 period", "decoder", "set 7", error), calls);
    }

    @Test
    public void playbackUpdatesApplyOnceAllAcknowledgementsArrive() {
        b2_2 entry = new q1_2(new q1_2());
        o0_2 player = new o0_2() {
            @Override public long n0(b2_2 timeline, m1_2.Period p, long positionUs) { return positionUs + 1; }
            @Override public void u0(m1_2 info, int reason, int playReason, boolean source, boolean jumped, int jumpReason, long positionUs, int old) {
                calls.add(List.of(jumped, jumpReason, positionUs));
            }
        };
        player.w = 3;
        player.E = new m1_2(new q1_2(), () -> false, 0, 0);
        player.l.add(new o0_2.a_2());
        r0_2.d_2 update = new r0_2.d_2();
        update.c = 2;
        update.d = true;
        update.e = 5;
        new ArgRunnable(player, update, 1).run();
        assertEquals(List.of(), calls);
        update.c = 1;
        update.d = false;
        update.b = new m1_2(new q1_2(entry), () -> false, 40, 0);
        new ArgRunnable(player, update, 1).run();
        assertSame(entry, player.l.get(0).b);
        assertEquals(List.of(List.of(true, 5, 41L)), calls);
        assertFalse(player.y);
    }
}
