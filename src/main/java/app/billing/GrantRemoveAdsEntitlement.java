/*
 * Marks the remove_ads SKU as purchasable again in the local SKU cache from inside a coroutine,
 * through the repository database's AugmentedSkuDetailsDao. It reverses the false written by
 * DisburseNonConsumableEntitlement and touches no preferences or events. invoke and create each
 * build a fresh instance on the same repository, and invoke runs its body at once.
 */
package app.billing;


import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$queryPurchasesAsync$1$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class GrantRemoveAdsEntitlement extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;

    public GrantRemoveAdsEntitlement(BillingRepository repository, Continuation<? super GrantRemoveAdsEntitlement> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        GrantRemoveAdsEntitlement task = new GrantRemoveAdsEntitlement(this.repository, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GrantRemoveAdsEntitlement(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failed resume value is rethrown before any database write.
        ResultKt.throwOnFailure(p0);
        AppDatabase database = this.repository.database;
        if (database != null) {
            AugmentedSkuDetailsDao dao = database.augmentedSkuDetailsDao();
            BillingRepository.SkuList skuList = BillingRepository.SkuList.instance;
            dao.upsertCanPurchase("remove_ads", true);
            return Unit.INSTANCE;
        }
        // With no database set, this raises Kotlin's UninitializedPropertyAccessException and
        // nothing is written. The throw null that follows only closes the method for Java.
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }
}
