/*
 * A coroutine body that sends a product details query to the repository's billing client and
 * returns Unit at once. The answer arrives later on EventMetadataLoader. invoke first makes a
 * fresh copy through create and then runs it, so every start uses the same repository and params.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;

import app.di.EventMetadataLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Asks Play Billing for the details of the products in params; EventMetadataLoader caches each one.
 */
@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.in_app_purchase.newpurchase.BillingRepository$querySkuDetailsAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryProductDetailsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingRepository repository;
    // Kept as a builder, not built params. build() runs each time the body runs, so changes made
    // to the builder before then are included in the query.
    public final SkuDetailsParams.Builder params;

    public QueryProductDetailsContinuation(BillingRepository repository, SkuDetailsParams.Builder params, Continuation<? super QueryProductDetailsContinuation> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.params = params;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the copy in one synchronous step. The body never suspends, so the result is always
        // Unit.INSTANCE.
        return ((QueryProductDetailsContinuation) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new QueryProductDetailsContinuation(this.repository, this.params, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // Rethrows if the coroutine was resumed with a failure, before any query is sent.
        ResultKt.throwOnFailure(p0);
        // Asynchronous: this returns before any details exist, and a fresh EventMetadataLoader
        // receives them.
        this.repository.billingClient.querySkuDetailsAsync(this.params.build(), new EventMetadataLoader(this.repository));
        return Unit.INSTANCE;
    }
}
