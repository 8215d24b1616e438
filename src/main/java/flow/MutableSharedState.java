/*
 * A SharedFlow that also takes emitted values and a directly set value.
 */
package flow;

public interface MutableSharedState<T> extends SharedFlow, FlowCollector {
    void setValue(T value);
}
