package app.billing

import androidx.lifecycle.LiveData
import com.android.billingclient.api.SkuDetails

/** Queries on the AugmentedSkuDetails table; SkuDetailsDaoImpl runs them. */
interface AugmentedSkuDetailsDao {
    fun insert(details: AugmentedSkuDetails)

    /** Updates the row's flag, or inserts a row with only the sku and the flag. */
    fun upsertCanPurchase(sku: String, canPurchase: Boolean)

    /** Stores the product's details, keeping the row's canPurchase (true for a new row). */
    fun insertOrUpdate(skuDetails: SkuDetails): SkuDetails {
        val row = getBySku(skuDetails.sku)
        insert(
            AugmentedSkuDetails(
                row?.canPurchase ?: true, skuDetails.sku, row?.isPurchaseInserted ?: false, skuDetails.type,
                skuDetails.price, skuDetails.title, skuDetails.description, skuDetails.freeTrialPeriod,
                skuDetails.subscriptionPeriod, skuDetails.originalJson
            )
        )
        return skuDetails
    }

    fun getBySku(sku: String): AugmentedSkuDetails?

    fun getAll(): List<AugmentedSkuDetails>

    fun observeInAppSkuDetailsList(): LiveData<List<AugmentedSkuDetails>>

    fun observeInAppSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    fun observeRemoveAdsSkuDetails(): LiveData<AugmentedSkuDetails?>
}
