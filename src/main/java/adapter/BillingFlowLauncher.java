/*
 * Takes the answer to a product details query and, if it succeeded with at least one product,
 * opens Play's purchase flow on the stored activity using the repository's billing client. Any
 * other answer does nothing.
 */
package adapter;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.billing.BillingRepository;

/**
 * Opens Play's purchase screen for the first product that the details query returned; the result
 * comes back to BillingRepository.onPurchasesUpdated.
 */
public final class BillingFlowLauncher implements SkuDetailsResponseListener {
    /**
     * Supplies the billing client the flow is launched through.
     */
    public final BillingRepository repository;
    public final Activity activity;

    public BillingFlowLauncher(BillingRepository repository, Activity activity) {
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A non-OK code, a null list or an empty list ends quietly, with no purchase screen and no
        // error reported. The emptiness check keeps list.get(0) from throwing. Only the first
        // product is offered, even if several were returned.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
            repository.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
        }
    }
}
