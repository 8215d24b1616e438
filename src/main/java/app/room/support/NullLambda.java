/*
 * A single shared function that null-checks its argument as a SupportSQLiteDatabase and returns
 * null. Passing it to TransactionHelper.runInTransaction therefore fails fast when the helper
 * holds no database.
 */
package app.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {

    public static final NullLambda INSTANCE = new NullLambda();

    public NullLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(final Object obj) {
        Intrinsics.checkNotNullParameter((SupportSQLiteDatabase) obj, "it");
        return null;
    }
}
