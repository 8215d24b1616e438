/*
 * Runs one deferred action, picked by kind, on a target and an argument given at construction.
 * Each branch casts target and arg to the types it expects, so the kind passed to the constructor
 * must match the objects passed with it, or run() fails with a ClassCastException. Kind 0 fires a
 * query callback, kind 1 applies a playback-info update to a player, and kind 2 hands an exception
 * to an audio listener. Kind 4 runs a Runnable. All other kinds call a source and hand its result
 * to a completion object. Kinds 4 and above send any Exception to a callback.
 */
package app.room.support;


import concurrent.h_2;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaylistTimeline;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.util.Assertions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class ArgRunnable implements Runnable {

    /**
     * Values 0 through 4 each have their own branch. Every other value, negative ones included,
     * takes the last branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public ArgRunnable(Object target, Object arg, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            // The last branch hands the result of source.a() to completion.b. An
                            // Exception thrown by a(), or by b() itself, goes to completion.a
                            // instead.
                            messaging.o_2 source = (messaging.o_2) target;
                            tasks.j_2 completion = (tasks.j_2) arg;
                            // A null target throws NullPointerException here, before the try, so
                            // completion.a never sees it.
                            Objects.requireNonNull(source);
                            try {
                                completion.b(source.a());
                            } catch (Exception e) {
                                completion.a(e);
                            }
                        } else {
                            Runnable runnable = (Runnable) target;
                            concurrent.h_2.b_2 callback = (concurrent.h_2.b_2) arg;
                            // Only Exception is caught, so an Error thrown by the runnable
                            // propagates out of run().
                            try {
                                runnable.run();
                            } catch (Exception e) {
                                ((h_2.a_2) callback).a(e);
                            }
                        }
                    } else {
                        throw null;
                    }
                } else {
                    // The cast requires arg to be an Exception, which is passed straight to A on
                    // the dispatcher's listener b.
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                    Exception exc = (Exception) arg;
                    AudioRendererEventListener listener = dispatcher.b;

                    listener.A(exc);
                }
            } else {
                ExoPlayerImpl player = (ExoPlayerImpl) target;
                ExoPlayerImplInternal.PlaybackInfoUpdate update = (ExoPlayerImplInternal.PlaybackInfoUpdate) arg;
                // Subtracts update.c from player.w and keeps the new value. The timeline and
                // position work below runs only once that value reaches zero. For example, w=2
                // with c=1 leaves 1 and skips it, and a second update with c=1 brings w to 0 and
                // runs it.
                int remaining = player.w -= update.c;
                boolean changed = true;
                // A set d copies e into player.x and sets player.y. The position logic below then
                // gets a chance to report a change.
                if (update.d) {
                    player.x = update.e;
                    player.y = true;
                }
                if (update.f) {
                    player.z = update.g;
                }
                if (remaining == 0) {
                    final Timeline timeline = update.b.a;
                    // When s() is false on the player's current timeline and true on the new one,
                    // F and G are reset to -1 and 0.
                    if (!player.E.a.s() && timeline.s()) {
                        player.F = -1;
                        player.G = 0L;
                    }
                    // Copies each entry of the timeline's B array into the holder at the same
                    // index in player.l. The cast throws if the timeline is not a
                    // PlaylistTimeline, and checkState throws IllegalStateException if the two
                    // counts differ.
                    if (!timeline.s()) {
                        List list = Arrays.asList(((PlaylistTimeline) timeline).B);
                        Assertions.checkState(list.size() == player.l.size());

                        for (int i2 = 0; i2 < list.size(); i2++) {
                            ((ExoPlayerImpl.MediaSourceHolderSnapshot) player.l.get(i2)).b = (Timeline) list.get(i2);
                        }
                    }
                    long positionUs = -9223372036854775807L;
                    if (player.y) {
                        // changed stays true unless the new period id equals player.E.b and the
                        // new d equals player.E.s. Only a changed update gets a position other
                        // than the initial value.
                        if (update.b.b.equals(player.E.b) && update.b.d == player.E.s) {
                            changed = false;
                        }
                        if (changed) {
                            // If s() and update.b.b.a() are both false, the position comes from
                            // n0. Otherwise the update's own d is used unchanged.
                            if (!timeline.s() && !update.b.b.a()) {
                                PlaybackInfo mediaPeriodId = update.b;
                                positionUs = player.n0(timeline, mediaPeriodId.b, mediaPeriodId.d);
                            } else {
                                positionUs = update.b.d;
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L;
                        changed = false;
                    }
                    // y is cleared before u0, so the next update only reuses it if its own d flag
                    // sets it again.
                    player.y = false;
                    player.u0(update.b, 1, player.z, false, changed, player.x, positionUs, -1);
                }
            }
        } else {
            // Both values are cast and null-checked, but only the database's query callback is
            // called. The sql string is not passed to it.
            QueryLoggingDatabase database = (QueryLoggingDatabase) target;
            String sql = (String) arg;
            Intrinsics.checkNotNullParameter(database, "this$0");
            Intrinsics.checkNotNullParameter(sql, "$sql");
            database.queryCallback.onQuery();
        }
    }
}
