/*
 * Tests EventBatchHandler, which the two tests build over different types. Over an event store and
 * a transport context, apply(db) loads a batch of events and attaches their metadata. Over a
 * remote config fetch handler and a date, then(task) records the fetch outcome. The first test
 * uses an in-memory SQLite metadata table and a store subclass that logs each loadEvents call, and
 * the second reads back what was written to SharedPreferences.
 */
package app.di;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.PersistedEvent;
import persistence.PersistedEventRecord;
import persistence.SQLiteEventStore;
import remoteconfig.FetchThrottledException;
import runtime.EventInternal;
import runtime.TransportContext;
import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class EventBatchHandlerTest {
    @Test
    public void batchTakesOtherPrioritiesAndAddsMetadata() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE event_metadata(event_id INTEGER, name TEXT, value TEXT)");
        // Event 1 gets two metadata pairs, and event 9 matches no loaded event, so its row must
        // appear nowhere.
        db.execSQL("INSERT INTO event_metadata VALUES (1, 'k', 'v'), (1, 'j', 'w'), (9, 'x', 'y')");
        List<String> asked = new ArrayList<>();
        // The supplier returning 2 sets the batch size. Each overridden load logs its priority and
        // limit and returns one event whose id is the running call count.
        SQLiteEventStore store = new SQLiteEventStore(() -> 2) {
            @Override public List<PersistedEvent> loadEvents(SQLiteDatabase d, TransportContext context, int max) {
                asked.add(context.getPriority() + " " + max);
                List<PersistedEvent> events = new ArrayList<>();
                events.add(new PersistedEventRecord(asked.size(), context, new EventInternal("e", new byte[0], new HashMap<>())));
                return events;
            }
        };
        List<PersistedEvent> batch = (List<PersistedEvent>) new EventBatchHandler(store, new TransportContext("b", Priority.HIGHEST)).apply(db);
        // HIGHEST is asked for 2 and returns 1, so DEFAULT is asked for the remaining 1: the
        // handler fills the batch from another priority.
        assertEquals(List.of("HIGHEST 2", "DEFAULT 1"), asked);
        assertEquals(2, batch.size());
        assertEquals("v", batch.get(0).getEvent().metadata.get("k"));
        assertEquals("w", batch.get(0).getEvent().metadata.get("j"));
        // The second event has id 2, and no metadata rows carry that id.
        assertTrue(batch.get(1).getEvent().metadata.isEmpty());
    }

    @Test
    public void fetchStatusIsStored() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("frc", Context.MODE_PRIVATE);
        ConfigFetchHandler handler = new ConfigFetchHandler(new ConfigMetadataClient(prefs));
        new EventBatchHandler(handler, new Date(42)).then(Tasks.forResult(null));
        // A successful task stores status -1 and fetch time 42.
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(42, prefs.getLong("last_fetch_time_in_millis", 0));
        new EventBatchHandler(handler, new Date(43)).then(Tasks.forException(new FetchThrottledException("later")));
        // A throttled failure stores status 2 and any other failure stores 1. Neither moves the
        // stored fetch time off 42.
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        new EventBatchHandler(handler, new Date(44)).then(Tasks.forException(new IllegalStateException()));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
        assertEquals(42, prefs.getLong("last_fetch_time_in_millis", 0));
    }
}
