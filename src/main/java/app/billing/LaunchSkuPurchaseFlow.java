package app.billing;

import adapter.StatusAdapter;

import android.app.Activity;

import app.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import playbilling.BillingClient;
import playbilling.SkuDetailsParams;

import results.ResultChecks;

import functions.Function2;

import core.LogTags;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsyncAndLaunch$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class LaunchSkuPurchaseFlow extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final BillingRepository repository;
    public final SkuDetailsParams.Builder params;

    public LaunchSkuPurchaseFlow(BillingRepository repository, SkuDetailsParams.Builder params, Activity activity, Continuation<? super LaunchSkuPurchaseFlow> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.params = params;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LaunchSkuPurchaseFlow task = new LaunchSkuPurchaseFlow(this.repository, this.params, this.activity, (Continuation) continuation);
        LogTags unit = LogTags.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<LogTags> create(Object obj, Continuation<?> completion) {
        return (Continuation<LogTags>) (Continuation) new LaunchSkuPurchaseFlow(this.repository, this.params, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultChecks.throwOnFailure(p0);
        BillingClient billingClient = this.repository.billingClient;
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(new SkuDetailsParams(this.params), new StatusAdapter(this.repository, this.activity));
            return LogTags.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
    }

}
