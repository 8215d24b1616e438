/*
 * Writes one SkuDetails entry into the local SKU cache from inside a coroutine. The repository's
 * AppDatabase supplies an AugmentedSkuDetailsDao, and the details go to its insertOrUpdate. create
 * and invoke both build a fresh instance that carries the same repository and details, and invoke
 * runs that instance's body at once with Unit. The repository's database must be set before this
 * runs, otherwise the body throws.
 */
package app.billing;


import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.android.billingclient.api.SkuDetails;

import kotlin.ResultKt;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsync$1$1$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class CacheSkuDetails extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    public final SkuDetails skuDetails;

    public CacheSkuDetails(BillingRepository repository, SkuDetails skuDetails, Continuation<? super CacheSkuDetails> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.skuDetails = skuDetails;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CacheSkuDetails task = new CacheSkuDetails(this.repository, this.skuDetails, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CacheSkuDetails(this.repository, this.skuDetails, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // A failure carried by the resume value is rethrown here, so the cache write happens only
        // on a normal start.
        ResultKt.throwOnFailure(p0);
        AppDatabase database = this.repository.database;
        if (database != null) {
            AugmentedSkuDetailsDao dao = database.augmentedSkuDetailsDao();
            SkuDetails skudetails = this.skuDetails;
            // Null details throw a NullPointerException that names them before the DAO is reached.
            Intrinsics.checkNotNullExpressionValue(skudetails, "it");
            dao.insertOrUpdate(skudetails);
            return Unit.INSTANCE;
        }
        // This raises Kotlin's UninitializedPropertyAccessException. The throw null after it is
        // never reached and only ends the method for Java.
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }

}
