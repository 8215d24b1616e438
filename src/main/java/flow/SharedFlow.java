/*
 * Source of values that a collector receives by calling collect with a continuation.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SharedFlow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
