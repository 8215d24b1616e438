/*
 * Tests Room support classes against a real framework SQLite database holding one table, t.
 * EntityAdapter keeps one shared compiled statement that acquire hands out and release returns,
 * and it compiles a new statement while the shared one is out. DelegatingOpenHelper hands out the
 * database of its connection's TransactionHelper. SerialExecutor passes one task at a time to an
 * inner executor.
 */
package app.room.support;

import static org.junit.Assert.*;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomSupportTest {
    /**
     * The configuration is version 1 with onCreate building table t. No name is set, so the
     * framework helper opens an in-memory database.
     */
    final SupportSQLiteOpenHelper openHelper = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
        .builder(RuntimeEnvironment.getApplication()).callback(new SupportSQLiteOpenHelper.Callback(1) {
            @Override public void onCreate(SupportSQLiteDatabase d) { d.execSQL("CREATE TABLE t(x TEXT)"); }
            @Override public void onUpgrade(SupportSQLiteDatabase d, int from, int to) {}
        }).build());
    final SupportSQLiteDatabase db = openHelper.getWritableDatabase();
    final EntityAdapter<String> adapter = new EntityAdapter<String>(new RoomDatabase() {
        @Override protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) { return null; }
        @Override protected InvalidationTracker createInvalidationTracker() { return new InvalidationTracker(this); }
        @Override public void clearAllTables() {}
        // The stub database compiles statements on the real connection, which is all the adapter
        // takes from it.
        @Override public SupportSQLiteStatement compileStatement(String sql) { return db.compileStatement(sql); }
    }) {
        @Override public String createQuery() { return "INSERT INTO t(x) VALUES(?)"; }
        @Override public void bind(SupportSQLiteStatement statement, String value) { statement.bindString(1, value); }
    };

    @Test
    public void insertsThroughTheSharedStatement() throws Exception {
        // acquire on the main thread throws IllegalStateException, so the inserts run on a worker
        // thread.
        assertThrows(IllegalStateException.class, adapter::acquire);
        Throwable[] failure = {null};
        Thread worker = new Thread(() -> {
            try {
                adapter.insert("a");
                adapter.insert("b");
                // A failed bind still frees the shared statement.
                assertThrows(RuntimeException.class, () -> adapter.insert(null));
                SupportSQLiteStatement shared = adapter.acquire();
                // While the shared statement is out, a second acquire compiles a fresh one.
                // Releasing the fresh one leaves inUse set, and only releasing the shared one
                // frees it for reuse.
                SupportSQLiteStatement fresh = adapter.acquire();
                assertNotSame(shared, fresh);
                adapter.release(fresh);
                assertTrue(adapter.inUse.get());
                adapter.release(shared);
                assertSame(shared, adapter.acquire());
            } catch (Throwable t) {
                // Failures inside the worker are caught and handed back, because a failure on
                // another thread would not fail the test.
                failure[0] = t;
            }
        });
        worker.start();
        worker.join();
        assertNull(failure[0]);
        // Only a and b were stored, and the failed null insert added no row.
        assertEquals("a,b", db.compileStatement("SELECT group_concat(x) FROM t").simpleQueryForString());
    }

    @Test
    public void openHelperHandsOutItsConnection() {
        DelegatingOpenHelper helper = new DelegatingOpenHelper();
        helper.delegate = openHelper;
        helper.connection = new DelegatingOpenHelper.DelegatingConnection();
        helper.connection.delegate = new TransactionHelper();
        // Until the TransactionHelper has a database, getWritableDatabase throws
        // NullPointerException.
        assertThrows(NullPointerException.class, helper::getWritableDatabase);
        helper.connection.delegate.database = db;
        SupportSQLiteDatabase connection = helper.getReadableDatabase();
        connection.execSQL("INSERT INTO t(x) VALUES('c')");
        assertEquals(1, connection.query("SELECT x FROM t").getCount());
        assertNull(helper.getDatabaseName());
        helper.close();
        // Closing the helper closes the delegate, which shuts the database.
        assertFalse(db.isOpen());
    }

    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() {
        List<Runnable> pending = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SerialExecutor executor = new SerialExecutor(pending::add);
        // The first task throws, and the second is held back, so only one task is handed to
        // pending.
        executor.execute(() -> { ran.add("a"); throw new IllegalStateException(); });
        executor.execute(() -> ran.add("b"));
        assertEquals(1, pending.size());
        // The first task throws, yet the executor still hands the second task on, and running the
        // second leaves pending empty.
        assertThrows(IllegalStateException.class, () -> pending.remove(0).run());
        pending.remove(0).run();
        assertEquals(List.of("a", "b"), ran);
        assertTrue(pending.isEmpty());
    }
}
