/*
 * Starts an asynchronous SKU details query on the repository's Play BillingClient from inside a
 * coroutine, using SkuDetailsParams built from the captured builder. The reply goes to a
 * BillingFlowLauncher that holds the repository and the Activity, so whatever is done with the
 * results happens in that callback, not here. invoke and create rebuild the task with the same
 * repository, builder and activity, and invoke runs it at once with Unit.
 */
package app.billing;

import adapter.BillingFlowLauncher;

import android.app.Activity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsyncAndLaunch$2", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class LaunchSkuPurchaseFlow extends SuspendLambda implements Function2<Object, Object, Object> {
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
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchSkuPurchaseFlow(this.repository, this.params, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        BillingClient billingClient = this.repository.billingClient;
        if (billingClient != null) {
            // build() runs only now, so any change made to the builder before the coroutine starts
            // becomes part of the query. The method returns without waiting for the reply.
            billingClient.querySkuDetailsAsync(this.params.build(), new BillingFlowLauncher(this.repository, this.activity));
            return Unit.INSTANCE;
        }
        // With no billing client set, Kotlin's UninitializedPropertyAccessException is thrown and
        // no query is sent. The throw null is only there for Java.
        Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
        throw null;
    }

}
