/*
 * Inserts entities through a shared compiled statement. Subclasses supply the SQL and the bind
 * step. insert releases the statement in finally, so it is freed even if binding or execution
 * throws.
 */
package app.room.support;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityAdapter<T> extends SharedSqliteStatement {

    public EntityAdapter(final RoomDatabase database) {
        super(database);

    }

    public abstract void bind(final SupportSQLiteStatement supportSQLiteStatement, final T t);

    public final void insert(final T entity) {
        final SupportSQLiteStatement statement = acquire();

        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
