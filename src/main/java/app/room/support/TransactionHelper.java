/*
 * Despite its name, runInTransaction starts no transaction. It applies the function to the held
 * database and returns whatever the function returns, null included.
 */
package app.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class TransactionHelper {

    public boolean flag;
    public SupportSQLiteDatabase database;

    public final <V> V runInTransaction(final Function1<? super SupportSQLiteDatabase, ? extends V> function1) {
        return function1.invoke(database);
    }
}
