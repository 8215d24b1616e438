/*
 * Shared prepared statement that sets canPurchase on the AugmentedSkuDetails rows matching a sku.
 */
package app.billing;

import androidx.room.RoomDatabase;

import app.room.support.SharedSqliteStatement;

public final class CanPurchaseUpdateStatement extends SharedSqliteStatement {
    public CanPurchaseUpdateStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // Bind order: placeholder 1 is the flag, placeholder 2 the sku.
        return "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?";
    }
}
