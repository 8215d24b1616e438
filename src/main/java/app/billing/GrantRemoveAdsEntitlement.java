package app.billing;

import app.billing2.AugmentedSkuDetailsDao;

import app.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import results.ResultChecks;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.inappdatabase.AppDatabase;

import functions.Function2;

import core.LogTags;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$queryPurchasesAsync$1$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class GrantRemoveAdsEntitlement extends SuspendLambda implements Function2 {
    public final BillingRepository repository;

    public GrantRemoveAdsEntitlement(BillingRepository repository, Continuation<? super GrantRemoveAdsEntitlement> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        GrantRemoveAdsEntitlement task = new GrantRemoveAdsEntitlement(this.repository, (Continuation) continuation);
        LogTags unit = LogTags.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<LogTags> create(Object obj, Continuation<?> completion) {
        return (Continuation<LogTags>) (Continuation) new GrantRemoveAdsEntitlement(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultChecks.throwOnFailure(p0);
        AppDatabase database = this.repository.database;
        if (database != null) {
            AugmentedSkuDetailsDao dao = database.augmentedSkuDetailsDao();
            BillingRepository.SkuList skuList = BillingRepository.SkuList.instance;
            dao.updatePurchased("remove_ads", true);
            return LogTags.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("localCacheBillingClient");
        throw null;
    }
}
