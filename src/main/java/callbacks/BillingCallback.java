/*
 * Merges the Play Billing purchases-query result into a set the caller supplies, so purchases
 * already in that set count too, then decides from the whole set whether to start the background
 * coroutine before handing the set to processPurchases. kind is stored but not read here.
 */
package callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Set;

import app.billing.BillingRepository;
import app.billing.GrantRemoveAdsEntitlement;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Answer to the purchases query made at start: the owned purchases are collected into purchases and
 * processed as a restore. With no purchased item the remove_ads row is marked buyable again.
 */
public final class BillingCallback implements PurchasesResponseListener {
    public final BillingRepository repository;
    public final Set<Purchase> purchases;
    public final int kind;

    public BillingCallback(BillingRepository repository, Set<Purchase> purchases, int kind) {
        this.repository = repository;
        this.purchases = purchases;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // A failed response or a null list adds nothing, but the steps below still run on what the
        // set already holds; e.g. an error with an empty set starts the coroutine and then an
        // empty restore.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            purchases.addAll(list);
        }
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // Only PURCHASED counts, so a set holding just PENDING purchases leaves purchased
            // false.
            purchased |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        if (!purchased) {
            // Runs on a fresh IO scope and is not awaited, so it may finish before or after
            // processPurchases below; the null is the continuation a newly built suspend lambda
            // takes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GrantRemoveAdsEntitlement(repository, null));
        }
        // Runs on every response, with true marking the pass as a restore.
        repository.processPurchases(purchases, true);
    }
}
