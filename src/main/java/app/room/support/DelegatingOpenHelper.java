/*
 * Presents a SupportSQLiteOpenHelper whose database handle is a DelegatingConnection. Every
 * database method on that connection becomes a lambda passed to a TransactionHelper, which applies
 * it to the database it holds and returns the result. The open helper keeps the wrapped helper,
 * delegate, for the database name and the write-ahead-logging setting. getWritableDatabase,
 * getReadableDatabase and close go through the connection instead. No constructor sets connection,
 * its delegate or this class's delegate, so code must assign each of them before the methods that
 * use them run, or a NullPointerException follows.
 */
package app.room.support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import java.util.Locale;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, androidx.room.DelegatingOpenHelper {

    /**
     * A SupportSQLiteDatabase with no database of its own. Each method wraps the same-named call
     * in a lambda and hands it to delegate.runInTransaction, so results, side effects and
     * exceptions all come from the database that delegate holds.
     */
    public static final class DelegatingConnection implements SupportSQLiteDatabase {

        /**
         * Every method dereferences this field, so it must be set before the first call.
         */
        public TransactionHelper delegate;

        public DelegatingConnection() {
            super();
        }

        // Every call, close included, runs through delegate with its database.
        @Override
        public final void close() {
            // SupportSQLiteDatabase.close declares IOException, which the lambda cannot throw. It
            // is wrapped in UncheckedIOException and escapes close() unchecked.
            delegate.runInTransaction(db -> {
                try {
                    db.close();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                return null;
            });
        }

        @Override public final SupportSQLiteStatement compileStatement(String a0) { return delegate.runInTransaction(db -> db.compileStatement(a0)); }
        @Override public final void beginTransaction() { delegate.runInTransaction(db -> { db.beginTransaction(); return null; }); }
        @Override public final void beginTransactionNonExclusive() { delegate.runInTransaction(db -> { db.beginTransactionNonExclusive(); return null; }); }
        @Override public final void beginTransactionWithListener(SQLiteTransactionListener a0) { delegate.runInTransaction(db -> { db.beginTransactionWithListener(a0); return null; }); }
        @Override public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener a0) { delegate.runInTransaction(db -> { db.beginTransactionWithListenerNonExclusive(a0); return null; }); }
        @Override public final void endTransaction() { delegate.runInTransaction(db -> { db.endTransaction(); return null; }); }
        @Override public final void setTransactionSuccessful() { delegate.runInTransaction(db -> { db.setTransactionSuccessful(); return null; }); }
        /**
         * runInTransaction is generic, so the lambda boxes the primitive result and this cast
         * unboxes it back to the declared return type.
         */
        @Override public final boolean inTransaction() { return (Boolean) delegate.runInTransaction(db -> db.inTransaction()); }
        @Override public final boolean isDbLockedByCurrentThread() { return (Boolean) delegate.runInTransaction(db -> db.isDbLockedByCurrentThread()); }
        @Override public final boolean yieldIfContendedSafely() { return (Boolean) delegate.runInTransaction(db -> db.yieldIfContendedSafely()); }
        @Override public final boolean yieldIfContendedSafely(long a0) { return (Boolean) delegate.runInTransaction(db -> db.yieldIfContendedSafely(a0)); }
        @Override public final int getVersion() { return (Integer) delegate.runInTransaction(db -> db.getVersion()); }
        @Override public final void setVersion(int a0) { delegate.runInTransaction(db -> { db.setVersion(a0); return null; }); }
        @Override public final long getMaximumSize() { return (Long) delegate.runInTransaction(db -> db.getMaximumSize()); }
        @Override public final long setMaximumSize(long a0) { return (Long) delegate.runInTransaction(db -> db.setMaximumSize(a0)); }
        @Override public final long getPageSize() { return (Long) delegate.runInTransaction(db -> db.getPageSize()); }
        @Override public final void setPageSize(long a0) { delegate.runInTransaction(db -> { db.setPageSize(a0); return null; }); }
        @Override public final Cursor query(String a0) { return delegate.runInTransaction(db -> db.query(a0)); }
        @Override public final Cursor query(String a0, Object[] a1) { return delegate.runInTransaction(db -> db.query(a0, a1)); }
        @Override public final Cursor query(SupportSQLiteQuery a0) { return delegate.runInTransaction(db -> db.query(a0)); }
        @Override public final Cursor query(SupportSQLiteQuery a0, CancellationSignal a1) { return delegate.runInTransaction(db -> db.query(a0, a1)); }
        @Override public final long insert(String a0, int a1, ContentValues a2) { return (Long) delegate.runInTransaction(db -> db.insert(a0, a1, a2)); }
        @Override public final int delete(String a0, String a1, Object[] a2) { return (Integer) delegate.runInTransaction(db -> db.delete(a0, a1, a2)); }
        @Override public final int update(String a0, int a1, ContentValues a2, String a3, Object[] a4) { return (Integer) delegate.runInTransaction(db -> db.update(a0, a1, a2, a3, a4)); }
        @Override public final void execSQL(String a0) { delegate.runInTransaction(db -> { db.execSQL(a0); return null; }); }
        @Override public final void execSQL(String a0, Object[] a1) { delegate.runInTransaction(db -> { db.execSQL(a0, a1); return null; }); }
        @Override public final boolean isReadOnly() { return (Boolean) delegate.runInTransaction(db -> db.isReadOnly()); }
        @Override public final boolean isOpen() { return (Boolean) delegate.runInTransaction(db -> db.isOpen()); }
        @Override public final boolean needUpgrade(int a0) { return (Boolean) delegate.runInTransaction(db -> db.needUpgrade(a0)); }
        @Override public final String getPath() { return delegate.runInTransaction(db -> db.getPath()); }
        @Override public final void setLocale(Locale a0) { delegate.runInTransaction(db -> { db.setLocale(a0); return null; }); }
        @Override public final void setMaxSqlCacheSize(int a0) { delegate.runInTransaction(db -> { db.setMaxSqlCacheSize(a0); return null; }); }
        @Override public final void setForeignKeyConstraintsEnabled(boolean a0) { delegate.runInTransaction(db -> { db.setForeignKeyConstraintsEnabled(a0); return null; }); }
        @Override public final boolean enableWriteAheadLogging() { return (Boolean) delegate.runInTransaction(db -> db.enableWriteAheadLogging()); }
        @Override public final void disableWriteAheadLogging() { delegate.runInTransaction(db -> { db.disableWriteAheadLogging(); return null; }); }
        @Override public final boolean isWriteAheadLoggingEnabled() { return (Boolean) delegate.runInTransaction(db -> db.isWriteAheadLoggingEnabled()); }
        @Override public final List<Pair<String, String>> getAttachedDbs() { return delegate.runInTransaction(db -> db.getAttachedDbs()); }
        @Override public final boolean isDatabaseIntegrityOk() { return (Boolean) delegate.runInTransaction(db -> db.isDatabaseIntegrityOk()); }
    }

    /**
     * Handle returned by both database getters. close() closes through it.
     */
    public DelegatingConnection connection;
    /**
     * The wrapped helper. It only answers getDelegate, getDatabaseName and
     * setWriteAheadLoggingEnabled.
     */
    public SupportSQLiteOpenHelper delegate;

    @Override
    public final SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        // NullLambda runs through the helper first. It null-checks the held database, so this
        // throws when none has been set. Then the connection itself is returned, not a new
        // database object.
        connection.delegate.runInTransaction(NullLambda.INSTANCE);
        return connection;
    }

    @Override
    public final SupportSQLiteDatabase getReadableDatabase() {
        // Readable and writable requests return the same connection.
        return getWritableDatabase();
    }

    @Override
    public final void close() {
        // This closes the database held by the connection's helper. delegate.close() is not called
        // anywhere in this class.
        connection.close();
    }

    @Override
    public final String getDatabaseName() {
        // Bypasses the connection and asks the wrapped helper directly.
        return delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
