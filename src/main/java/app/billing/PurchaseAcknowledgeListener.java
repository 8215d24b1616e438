/*
 * Handles Play Billing's answer to a purchase acknowledgement. On an OK code it launches a
 * coroutine on the IO dispatcher that grants the purchase through
 * DisburseNonConsumableEntitlement. Any other code does nothing, so no entitlement is granted.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Once Play Billing has acknowledged a verified purchase, its entitlement is granted.
 */
public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingRepository repository;
    public final Purchase purchase;
    /**
     * Handed on unchanged to DisburseNonConsumableEntitlement.
     */
    public final boolean restore;

    public PurchaseAcknowledgeListener(BillingRepository repository, Purchase purchase, boolean restore) {
        this.repository = repository;
        this.purchase = purchase;
        this.restore = restore;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // A new scope is made on every call and is tied to no lifecycle, so the grant runs off
            // the callback's thread and keeps going after the caller is gone.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisburseNonConsumableEntitlement(purchase, repository, restore, null));
        }
    }
}
