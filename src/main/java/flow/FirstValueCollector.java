package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Ref;

public final class FirstValueCollector implements FlowCollector<Object> {
    public final Ref.ObjectRef holder;

    public FirstValueCollector(Ref.ObjectRef holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // Stores the value, then always throws AbortFlowException carrying this collector, so emit never
        // returns normally.
        this.holder.element = value;
        throw new AbortFlowException(this);
    }
}
