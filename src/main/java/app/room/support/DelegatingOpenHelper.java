package app.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Wraps another open helper. Name and write-ahead-logging calls go straight to delegate.
 */
public final class DelegatingOpenHelper implements SupportSQLiteOpenHelper, OpenHelperWrapper {

    public static final class DelegatingConnection implements SupportSQLiteDatabase {

        public TransactionHelper delegate;

        public DelegatingConnection() {
            super();
        }

        @Override
        public final void close() {
            throw null;
        }
    }

    /**
     * connection and delegate start null. They must be assigned before any method here is called,
     * or a NullPointerException follows.
     */
    public DelegatingConnection connection;
    public SupportSQLiteOpenHelper delegate;

    @Override
    public final SupportSQLiteOpenHelper getDelegateOpenHelper() {
        return delegate;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {
        // A no-op function is run through the transaction helper before the connection is handed
        // out.
        connection.delegate.runInTransaction(NullLambda.INSTANCE);
        return connection;
    }

    @Override
    public final void close() {
        connection.close();
    }

    @Override
    public final String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }
}
