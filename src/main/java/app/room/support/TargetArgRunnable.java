/*
 * Runs one action, picked by kind, on a target and an argument given at construction. The actions
 * are: a query callback, audio and video renderer listener events, a DRM session event, or calling
 * a Callable whose result or exception goes to a callback. Each branch casts both objects to its
 * own types, so kind, target and argument must be passed together consistently.
 */
package app.room.support;


import concurrent.h_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.Callable;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class TargetArgRunnable implements Runnable {
    /**
     * Values 0 through 3 each pick a case. Any other value treats target as a Callable.
     */
    public final int kind;

    public final Object target;
    public final Object argument;

    public TargetArgRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    QueryLoggingDatabase database = (QueryLoggingDatabase) this.target;
                    String query = (String) this.argument;
                    Intrinsics.checkNotNullParameter(database, "this$0");
                    Intrinsics.checkNotNullParameter(query, "$query");
                    database.queryCallback.onQuery();
                    return;
                }
            case 1:
                {
                    AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                    DecoderCounters counters = (DecoderCounters) this.argument;
                    // A null dispatcher throws NullPointerException here, before its listener is
                    // read.
                    Objects.requireNonNull(dispatcher);
                    // The empty block waits until no other thread holds the counters' monitor.
                    // Entering and leaving it orders this thread's later reads of counters after
                    // writes made under the same lock.
                    synchronized (counters) {
                    }
                    AudioRendererEventListener listener = dispatcher.b;
                    listener.b0(counters);
                    return;
                }
            case 2:
                {
                    DrmSessionEventListener.EventDispatcher entry = (DrmSessionEventListener.EventDispatcher) this.target;
                    ((DrmSessionEventListener) this.argument).W(entry.a, entry.b);
                    return;
                }
            case 3:
                {
                    VideoRendererEventListener.EventDispatcher dispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                    String str2 = (String) this.argument;
                    VideoRendererEventListener listener = dispatcher.b;
                    listener.m(str2);
                    return;
                }
            default:
                {
                    Callable callable = (Callable) this.target;
                    concurrent.h_2.b_2 callback = (concurrent.h_2.b_2) this.argument;
                    // Only Exception is caught, so an Error from call() propagates. An exception
                    // thrown by s() is also caught and passed to a().
                    try {
                        Object result = callable.call();
                        ((h_2.a_2) callback).this$0.s(result);
                    } catch (Exception e) {
                        ((h_2.a_2) callback).a(e);
                    }
                    return;
                }
        }
    }
}
