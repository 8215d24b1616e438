package flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 183, m = "first")
public final class FirstContinuation<T> extends ContinuationImpl {
    public Ref.ObjectRef result;
    public FirstValueCollector collector;
    public int label;
    public Object value;

    public FirstContinuation(Continuation<? super FirstContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.value = data;
        // Sets the top bit of label and keeps the lower bits, then re-enters Flows.first with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return Flows.first(null, this);
    }
}
