// Stand-in for an internal of kotlinx.coroutines flows that the flow/ fragments call: the terminal first().
package flow;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

/**
 * The terminal first() of a flow, as the state machine that FirstContinuation resumes.
 */
public final class Flows {
    /**
     * Runs first() as a resumable state machine that collects with a collector storing one value,
     * swallows only that collector's abort, and throws while this marker remains.
     */
    static final Object NULL = new Object();

    public static Object first(SharedFlow flow, Continuation continuation) {
        FirstContinuation state;
        if (continuation instanceof FirstContinuation && (((FirstContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (FirstContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new FirstContinuation(continuation);
        }
        Object value = state.value;
        try {
            if (state.label == 0) {
                ResultKt.throwOnFailure(value);
                state.result = new Ref.ObjectRef();
                state.result.element = NULL;
                state.collector = new FirstValueCollector(state.result);
                state.label = 1;
                if (flow.collect(state.collector, state) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            } else if (state.label == 1) {
                ResultKt.throwOnFailure(value);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (AbortFlowException e) {
            if (e.owner != state.collector) {
                throw e;
            }
        }
        if (state.result.element == NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return state.result.element;
    }
}
