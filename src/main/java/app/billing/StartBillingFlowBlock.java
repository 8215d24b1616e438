/*
 * Coroutine body for the buy button. It builds an in-app details query for the skus in
 * BillingRepository.SkuList and runs LaunchSkuPurchaseFlow with it and the activity. The inner
 * body is not launched as a separate coroutine; it runs in place. invoke and create work as in the
 * other suspend lambdas: a fresh copy per call, then one synchronous step.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.SkuDetailsParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The buy button's work: asks for the remove_ads details, then BillingFlowLauncher opens Play's purchase
 * screen with them.
 */
@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsyncAndLaunch$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class StartBillingFlowBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    // The activity the purchase screen opens on. This block holds a reference to it for as long as
    // the block lives.
    public final Activity activity;

    public StartBillingFlowBlock(BillingRepository repository, Activity activity, Continuation<? super StartBillingFlowBlock> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StartBillingFlowBlock) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartBillingFlowBlock(this.repository, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        // Only products of the in-app type are asked for. The sku list comes from the shared
        // SkuList holder.
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder().setSkusList(BillingRepository.SkuList.skus).setType("inapp");
        // The completion is null and invokeSuspend is called directly, so the inner body runs on
        // this same thread. Its return value becomes this block's result.
        return new LaunchSkuPurchaseFlow(this.repository, params, this.activity, null).invokeSuspend(Unit.INSTANCE);
    }
}
