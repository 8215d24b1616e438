package flow;

import vd.r_2;

@od.e_2(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 183, m = "first")
public final class FirstContinuation<T> extends od.c_2 {
    public r_2 result;
    public FirstValueCollector collector;
    public int label;
    public Object value;

    public FirstContinuation(md.d_2<? super FirstContinuation> continuation) {
        super((md.d_2) continuation);
    }

    @Override
    public final Object q(Object data) {
        this.value = data;
        // Sets the top bit of label and keeps the lower bits, then re-enters d0.d_2.c with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return d0.d_2.c(null, this);
    }
}
