package app.billing2;

import app.room.support.h_2;
import app.room.support.u_2;

import w2.f_2;

public final class SkuDetailsInsertAdapter extends h_2 {
    @Override
    public final String b() {
        // The column order here fixes the bind positions in d(), from canPurchase at 1 to
        // originalJson at 10. Adding or moving a column means renumbering both.
        return "INSERT OR REPLACE INTO `AugmentedSkuDetails` (`canPurchase`,`sku`,`isPurchaseInserted`,`type`,`price`,`title`,`description`,`trialPeriod`,`subscriptionPeriod`,`originalJson`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    public SkuDetailsInsertAdapter(u_2 __db) {
        super(__db);
    }

    /**
     * All ten slots are set on every call, whether the field is null or not, so no slot keeps a
     * value from an earlier entity.
     */
    @Override
    public final void d(f_2 statement, Object entityObject) {
        AugmentedSkuDetails entity = (AugmentedSkuDetails) entityObject;
        // Booleans are stored as 1 or 0.
        statement.O(1, (long) (entity.canPurchase ? 1 : 0));
        String sku = entity.sku;
        if (sku == null) {
            statement.w(2);
        } else {
            statement.l(2, sku);
        }
        statement.O(3, (long) (entity.isPurchaseInserted ? 1 : 0));
        String type = entity.type;
        if (type == null) {
            statement.w(4);
        } else {
            statement.l(4, type);
        }
        String price = entity.price;
        if (price == null) {
            statement.w(5);
        } else {
            statement.l(5, price);
        }
        String title = entity.title;
        if (title == null) {
            statement.w(6);
        } else {
            statement.l(6, title);
        }
        String description = entity.description;
        if (description == null) {
            statement.w(7);
        } else {
            statement.l(7, description);
        }
        String trialPeriod = entity.trialPeriod;
        if (trialPeriod == null) {
            statement.w(8);
        } else {
            statement.l(8, trialPeriod);
        }
        String subscriptionPeriod = entity.subscriptionPeriod;
        if (subscriptionPeriod == null) {
            statement.w(9);
        } else {
            statement.l(9, subscriptionPeriod);
        }
        String originalJson = entity.originalJson;
        if (originalJson == null) {
            statement.w(10);
        } else {
            statement.l(10, originalJson);
        }
    }
}
