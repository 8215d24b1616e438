/*
 * Serves as a single callback object whose two fields mean different things depending on which
 * interface method is called. execute asks an uploader's event store whether a transport context
 * has pending events. apply loads a batch of persisted events for a context, topping it up from
 * the other priorities, and then attaches each event's metadata rows. invoke forwards a
 * seek-processed notification to a player listener. then records the result of a remote-config
 * fetch. Each method casts both fields to its own types, so a handler built for one role throws
 * ClassCastException if it is used in another.
 */
package app.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import persistence.PersistedEvent;
import persistence.PersistedEventRecord;
import persistence.SQLiteEventStore;

import remoteconfig.FetchThrottledException;

import runtime.EventInternal;
import runtime.TransportContext;

import synchronization.SynchronizationGuard;

import transport.Priority;

import util.ListenerSet;

public final class EventBatchHandler implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ListenerSet.Event, Continuation {
    /**
     * Cast to Uploader in execute, to SQLiteEventStore in apply and to ConfigFetchHandler in then.
     */
    public final Object target;
    /**
     * Cast to TransportContext in execute and apply, and to Date in then.
     */
    public final Object value;

    public EventBatchHandler(Object target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        TransportContext context = (TransportContext) this.value;
        return uploader.eventStore.hasPendingEventsFor(context);
    }

    @Override
    public Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.target;
        TransportContext context = (TransportContext) this.value;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The first load takes up to a full batch of events at the context's own priority, and the
        // loop below only fills whatever space is left.
        List events = store.loadEvents(db, context, store.config.getLoadBatchSize());
        // Fill the rest of the batch with events of the other priorities.
        Priority[] values = Priority.values();
        for (int i = 0; i < values.length; i++) {
            Priority priority = values[i];
            if (priority == context.getPriority()) {
                continue;
            }
            // The remaining space is recomputed on each pass: with a batch size of 100 and 70
            // events loaded, the next priority is asked for 30, and the loop stops once the batch
            // is full.
            int remaining = store.config.getLoadBatchSize() - events.size();
            if (remaining <= 0) {
                break;
            }
            events.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
        }
        HashMap hashMap = new HashMap();
        // For ids 4, 7 and 9 this builds "event_id IN (4,7,9)", with a comma between ids but none
        // after the last.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        // The column order event_id, name, value must match the positions that EventMetadataLoader
        // reads, and the loader fills hashMap with a Set of Metadata keyed by the boxed event id.
        SQLiteEventStore.tryWithCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null), new EventMetadataLoader(hashMap));
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) listIterator.next();
            // Events with no metadata rows keep their original record.
            if (hashMap.containsKey(Long.valueOf(event.getId()))) {
                EventInternal.Builder builder = event.getEvent().toBuilder();
                Iterator it = ((Set) hashMap.get(Long.valueOf(event.getId()))).iterator();
                while (it.hasNext()) {
                    SQLiteEventStore.Metadata metadata = (SQLiteEventStore.Metadata) it.next();
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // set replaces the event at its current position, so batch order is kept, and the
                // new record keeps the same id and transport context.
                listIterator.set(new PersistedEventRecord(event.getId(), event.getTransportContext(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).onSeekProcessed();
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.target;
        Date date = (Date) this.value;
        int[] backoffDurations = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // Stored status: -1 on success, 2 when throttled, 1 on any other failure.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
            long time = date.getTime();
            // The write holds frcInfoLock so that other holders of that lock see the status and
            // time change together; the time comes from the Date captured in value.
            synchronized (metadataClient.frcInfoLock) {
                metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", time).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status unchanged.
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
                    synchronized (metadataClient.frcInfoLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
                    synchronized (metadataClient.frcInfoLock) {
                        metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The same task is returned, so the next step in the chain receives the fetch outcome
        // unchanged.
        return task;
    }
}
