/*
 * Holds the state of a suspended statusForAndroid11 call on Constants.Companion: the value it was
 * resumed with, the list being built and the state label. On resumption it re-enters that same
 * function, passing itself as the continuation.
 */
package app.statussaver;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "statussaver.saveit.videodownloader.downloadwhatsappstatus.Utils.Constants$Companion", f = "Constants.kt", l = {1331}, m = "statusForAndroid11")
public final class StatusForAndroid11Continuation extends ContinuationImpl {
    // List kept across the suspension point.
    public ArrayList L$0;
    public Object result;
    public int label;
    public final Constants.Companion this$0;

    public StatusForAndroid11Continuation(Constants.Companion companion, Continuation<? super StatusForAndroid11Continuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = companion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.statusForAndroid11(false, null, null, null, this);
    }
}
