package app.billing;

import app.billing2.AugmentedSkuDetailsDao;

import app.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import playbilling.SkuDetails;

import results.ResultChecks;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import functions.Function2;

import core.LogTags;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsync$1$1$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class CacheSkuDetails extends SuspendLambda implements Function2 {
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
        LogTags unit = LogTags.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<LogTags> create(Object obj, Continuation<?> completion) {
        return (Continuation<LogTags>) (Continuation) new CacheSkuDetails(this.repository, this.skuDetails, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultChecks.throwOnFailure(p0);
        AppDatabase database = this.repository.database;
        if (database != null) {
            AugmentedSkuDetailsDao dao = database.augmentedSkuDetailsDao();
            SkuDetails skudetails = this.skuDetails;
            Intrinsics.checkNotNullExpressionValue(skudetails, "it");
            dao.insertSkuDetails(skudetails);
            return LogTags.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }

}
