/*
 * Runs a lookup that is already bound, once each time Room's invalidation tracker re-evaluates the
 * observed table, and turns the result into an AugmentedSkuDetails. The DAO supplies the database,
 * and the caller hands over a statement that this object keeps for its whole life.
 */
package app.billing;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * This is the query body for observeRemoveAdsSkuDetails. It maps the first matching row, or yields
 * null when there is none.
 */
public final class SkuDetailsCallable implements Callable {
    public final SkuDetailsDaoImpl dao;
    /**
     * This must arrive with its parameter already bound, because call() binds nothing and so every
     * run repeats the same lookup.
     */
    public final RoomSQLiteQuery statement;

    public SkuDetailsCallable(SkuDetailsDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The statement is reused across runs, so only the cursor is closed here and the statement
        // is released in finalize().
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        // This stays null for an empty cursor, and observers of the LiveData receive that null as
        // the value.
        Object result = null;
        try {
            // Indexes are resolved by name on every run, so if any of the ten columns is missing
            // this throws before a row is read, and finally still closes the cursor.
            int canPurchaseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
            int skuIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int isPurchaseInsertedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPurchaseInserted");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int trialPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "trialPeriod");
            int subscriptionPeriodIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionPeriod");
            int originalJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            // Rows after the first are ignored.
            if (cursor.moveToFirst()) {
                // Integer columns become booleans by testing for non-zero, so a stored 2 reads as
                // true. A null text column stays null.
                result = new AugmentedSkuDetails(cursor.getInt(canPurchaseIndex) != 0, cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex), cursor.getInt(isPurchaseInsertedIndex) != 0, cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(trialPeriodIndex) ? null : cursor.getString(trialPeriodIndex), cursor.isNull(subscriptionPeriodIndex) ? null : cursor.getString(subscriptionPeriodIndex), cursor.isNull(originalJsonIndex) ? null : cursor.getString(originalJsonIndex));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
