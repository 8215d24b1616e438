package flow;

/**
 * Called once per value. Like collect, it takes the caller's continuation and returns Object.
 */
public interface FlowCollector<T> {
    Object emit(T value, md.d_2<? super jd.i_2> continuation);
}
