package app.billing2;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.room.support.w_2;

/**
 * This is the query body for observeRemoveAdsSkuDetails. It maps the first matching row, or yields
 * null when there is none.
 */
public final class SkuDetailsCallable implements Callable {
    public final SkuDetailsDaoImpl dao;
    public final w_2 statement;

    public SkuDetailsCallable(SkuDetailsDaoImpl dao, w_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The statement is reused across runs, so only the cursor is closed here and the statement
        // is released in finalize().
        Cursor cursor = a5.d_2.l(this.dao.__db, this.statement);
        Object result = null;
        try {
            int canPurchaseIndex = hb.e_2.h(cursor, "canPurchase");
            int skuIndex = hb.e_2.h(cursor, "sku");
            int isPurchaseInsertedIndex = hb.e_2.h(cursor, "isPurchaseInserted");
            int typeIndex = hb.e_2.h(cursor, "type");
            int priceIndex = hb.e_2.h(cursor, "price");
            int titleIndex = hb.e_2.h(cursor, "title");
            int descriptionIndex = hb.e_2.h(cursor, "description");
            int trialPeriodIndex = hb.e_2.h(cursor, "trialPeriod");
            int subscriptionPeriodIndex = hb.e_2.h(cursor, "subscriptionPeriod");
            int originalJsonIndex = hb.e_2.h(cursor, "originalJson");
            // Rows after the first are ignored.
            if (cursor.moveToFirst()) {
                result = new AugmentedSkuDetails(cursor.getInt(canPurchaseIndex) != 0, cursor.isNull(skuIndex) ? null : cursor.getString(skuIndex), cursor.getInt(isPurchaseInsertedIndex) != 0, cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(trialPeriodIndex) ? null : cursor.getString(trialPeriodIndex), cursor.isNull(subscriptionPeriodIndex) ? null : cursor.getString(subscriptionPeriodIndex), cursor.isNull(originalJsonIndex) ? null : cursor.getString(originalJsonIndex));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public final void finalize() {
        this.statement.h();
    }
}
