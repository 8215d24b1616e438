// Stand-in for an internal of the Google transport runtime (datatransport) that the app/di EventBatchHandler and EventMetadataLoader fragments call: the event store.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Objects;

import runtime.TransportContext;
import transport.Encoding;

/**
 * The database of events waiting to be sent. loadEvents reads up to max events of one destination
 * and priority; config gives the batch size.
 */
public abstract class SQLiteEventStore {
    public static final Encoding ENCODING = Encoding.of("proto");
    public final Config config;

    public SQLiteEventStore(Config config) {
        this.config = config;
    }

    public abstract List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportContext context, int max);

    /** Runs function over the cursor and closes it. */
    public static <T> T tryWithCursor(Cursor cursor, Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function<T, U> {
        U apply(T input);
    }

    public interface Config {
        int getLoadBatchSize();
    }

    /** One name and value stored for an event. */
    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && ((Metadata) o).name.equals(name) && Objects.equals(((Metadata) o).value, value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }
}
