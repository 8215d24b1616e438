/*
 * Grants the remove-ads entitlement for a Play purchase inside a coroutine. The body walks the
 * purchase's product ids and acts only on remove_ads. For that id it marks the SKU as no longer
 * purchasable in the cached SKU table, updates preferences, and posts TRUE to the repository's
 * purchase, restore and loading events as its flags allow. The restoring flag only decides whether
 * a restore event is posted. The repository's database must be set, or the first remove_ads id
 * throws.
 */
package app.billing;

import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import org.json.JSONArray;

import kotlin.ResultKt;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$disburseNonConsumableEntitlement$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class DisburseNonConsumableEntitlement extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    public final boolean restoring;
    public final Purchase purchase;

    public DisburseNonConsumableEntitlement(Purchase purchase, BillingRepository repository, boolean restoring, Continuation<? super DisburseNonConsumableEntitlement> completion) {
        super(2, (Continuation) completion);
        this.purchase = purchase;
        this.repository = repository;
        this.restoring = restoring;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DisburseNonConsumableEntitlement task = new DisburseNonConsumableEntitlement(this.purchase, this.repository, this.restoring, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisburseNonConsumableEntitlement(this.purchase, this.repository, this.restoring, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        // Read the product ids straight from the purchase JSON
        ArrayList<String> skuList = new ArrayList<>();
        // The ids are copied into a fresh list before the loop. An empty product list does nothing
        // and returns Unit.
        skuList.addAll(this.purchase.getProducts());
        BillingRepository repository = this.repository;
        boolean restoring = this.restoring;
        for (String str : skuList) {
            Log.d("BillingRepository", "disburseNonConsumableEntitlement " + str);
            BillingRepository.SkuList skuList2 = BillingRepository.SkuList.instance;
            // Any other product id only produces the log line above.
            if (Intrinsics.areEqual(str, "remove_ads")) {
                AppDatabase appDatabase = repository.database;
                if (appDatabase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
                    throw null;
                }
                // Setting canPurchase to false keeps the cached SKU from being offered again.
                // GrantRemoveAdsEntitlement writes true for the same id.
                appDatabase.augmentedSkuDetailsDao().upsertCanPurchase(str, false);
                Log.d("BillingRepository", "handlePurchase");
                // Events fire only when isPurchased is still false and the toast flag is unset.
                // For example, a first purchase posts purchaseEvents, and also restoreEvents when
                // restoring is true. A later pass that finds the toast flag already committed
                // posts neither.
                if (!repository.preferences.isPurchased()) {
                    Log.d("BillingRepository", "!preferenceAdapter.appPurchased");
                    if (!repository.preferences.prefs.getBoolean("IS_APP_PURCHASE_TOAST_SHOWN", false)) {
                        Log.d("BillingRepository", "!preferenceAdapter.isAppPurchaseToastShown");
                        // The toast flag is committed before the events are posted, so a pass that
                        // reads it as set skips them.
                        repository.preferences.editor.putBoolean("IS_APP_PURCHASE_TOAST_SHOWN", true);
                        repository.preferences.editor.commit();
                        repository.purchaseEvents.postValue(Boolean.TRUE);
                        if (restoring) {
                            Log.d("BillingRepository", "showPopUP");
                            repository.restoreEvents.postValue(Boolean.TRUE);
                        }
                    }
                }
                // These steps run for every remove_ads id, whatever the checks above decided.
                // setPurchased(true) comes after the isPurchased check, so that check sees the
                // state from before this grant.
                repository.preferences.editor.putBoolean("IS_FIRST_TIME_PURCHASE_CHECK", true);
                repository.preferences.editor.commit();
                repository.loadingStatus.postValue(Boolean.TRUE);
                repository.preferences.setPurchased(true);
            }
        }
        return Unit.INSTANCE;
    }
}
