/*
 * Binds an AugmentedSkuDetails to an INSERT OR REPLACE into its table. createQuery fixes the
 * column order, and bind fills the ten placeholders in that same order, writing booleans as 1 or 0
 * and null strings as SQL NULL.
 */
package app.billing;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.support.EntityAdapter;

public final class SkuDetailsInsertAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // On a unique or primary key conflict, SQLite deletes the old row and inserts this one.
        // The stored row is therefore fully replaced, not merged: a field that is null in the
        // entity becomes NULL in the table.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`isPurchaseInserted`,`type`,`price`,`title`,`description`,`trialPeriod`,`subscriptionPeriod`,`originalJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public SkuDetailsInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entityObject) {
        // Any entity that is not an AugmentedSkuDetails fails this cast with ClassCastException.
        AugmentedSkuDetails entity = (AugmentedSkuDetails) entityObject;
        statement.bindLong(1, (long) (entity.canPurchase ? 1 : 0));
        String sku = entity.sku;
        // Each placeholder index must match the column list. sku is the second column, so it binds
        // to 2, and a null sku binds NULL rather than a string.
        if (sku == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, sku);
        }
        statement.bindLong(3, (long) (entity.isPurchaseInserted ? 1 : 0));
        String type = entity.type;
        if (type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, type);
        }
        String price = entity.price;
        if (price == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, price);
        }
        String title = entity.title;
        if (title == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, title);
        }
        String description = entity.description;
        if (description == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, description);
        }
        String trialPeriod = entity.trialPeriod;
        if (trialPeriod == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, trialPeriod);
        }
        String subscriptionPeriod = entity.subscriptionPeriod;
        if (subscriptionPeriod == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, subscriptionPeriod);
        }
        String originalJson = entity.originalJson;
        if (originalJson == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, originalJson);
        }
    }
}
