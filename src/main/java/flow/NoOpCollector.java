package flow;

public final class NoOpCollector implements FlowCollector<Object> {
    @Override
    public final Object emit(Object value, md.d_2<? super jd.i_2> continuation) {
        throw null;
    }
}
