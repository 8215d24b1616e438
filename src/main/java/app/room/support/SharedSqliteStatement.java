/*
 * Hands out one lazily compiled statement to one user at a time. acquire returns the shared
 * statement when it can flip inUse from false to true, and otherwise compiles a fresh statement.
 * release clears inUse only when given the shared instance. Each acquire must be paired with a
 * release, or the shared statement stays marked as in use and every later acquire compiles anew.
 */
package app.room.support;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class SharedSqliteStatement {

    public final RoomDatabase database;

    public final AtomicBoolean inUse;

    public final Lazy statement;

    public SharedSqliteStatement(final RoomDatabase database) {
        super();
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        // Compiles the shared statement the first time it is requested
        final class CreateStatement extends Lambda implements Function0 {
            public CreateStatement() {
                super(0);
            }

            @Override
            public final Object invoke() {
                final SharedSqliteStatement owner = SharedSqliteStatement.this;

                final String query = owner.createQuery();
                return owner.database.compileStatement(query);
            }
        }
        statement = LazyKt.lazy(new CreateStatement());
    }

    public final SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        if (this.inUse.compareAndSet(false, true)) {
            return (SupportSQLiteStatement)statement.getValue();
        } else {
            final String a = this.createQuery();
            return this.database.compileStatement(a);
        }
    }

    public abstract String createQuery();

    public final void release(final SupportSQLiteStatement supportSQLiteStatement) {
        Intrinsics.checkNotNullParameter(supportSQLiteStatement, "statement");

        // Compares by identity. A fresh statement from the busy path leaves inUse untouched and is
        // not closed here. getValue compiles the shared statement if it was never created.
        if (supportSQLiteStatement == (SupportSQLiteStatement)statement.getValue()) {
            inUse.set(false);
        }
    }
}
