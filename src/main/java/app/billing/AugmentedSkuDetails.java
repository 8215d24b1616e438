package app.billing;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the AugmentedSkuDetails table: a product's details as Play Billing gave them, and
 * whether it can still be bought (false once the purchase is granted).
 */
@Entity
public final class AugmentedSkuDetails {
    public final boolean canPurchase;
    @PrimaryKey
    public final String sku;
    public final boolean isPurchaseInserted;
    public final String type;
    public final String price;
    public final String title;
    public final String description;
    public final String trialPeriod;
    public final String subscriptionPeriod;
    public final String originalJson;

    public AugmentedSkuDetails(boolean canPurchase, String sku, boolean isPurchaseInserted, String type, String price, String title, String description, String trialPeriod, String subscriptionPeriod, String originalJson) {
        this.canPurchase = canPurchase;
        this.sku = sku;
        this.isPurchaseInserted = isPurchaseInserted;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.trialPeriod = trialPeriod;
        this.subscriptionPeriod = subscriptionPeriod;
        this.originalJson = originalJson;
    }
}
