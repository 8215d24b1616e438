package flow;

/**
 * Returns Object so that suspending implementations can hand back a suspension marker instead of a
 * result.
 */
public interface SharedFlow<T> {
    Object collect(FlowCollector<? super T> flowCollector, md.d_2<? super jd.i_2> continuation);
}
