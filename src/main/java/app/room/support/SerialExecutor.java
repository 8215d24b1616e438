/*
 * Runs submitted tasks one at a time, in submission order, on an underlying executor. execute
 * queues a wrapper, and each wrapper schedules the next queued task when it finishes. This keeps
 * at most one of this executor's tasks handed over at any moment.
 */
package app.room.support;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final Object lock;
    /**
     * The task last handed to executor, or null once the queue has drained. execute starts a new
     * chain only when this is null.
     */
    public Runnable active;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(final Executor executor) {
        super();
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        tasks = new ArrayDeque<>();
        lock = new Object();
    }

    @Override
    public final void execute(final Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        synchronized (lock) {
            tasks.offer(() -> {
                // The next task is scheduled even when this one throws.
                try {
                    runnable.run();
                } finally {
                    scheduleNext();
                }
            });
            if (active == null) {
                scheduleNext();
            }
            return;
        }
    }

    public final void scheduleNext() {
        synchronized (lock) {
            Runnable next = tasks.poll();
            active = next;
            if (next != null) {
                // Runs while lock is held. An executor that runs tasks inline re-enters
                // scheduleNext, which works because monitors are reentrant.
                executor.execute(active);
            }
        }
    }
}
