package flow;

import ud.p_2;

public final class BuiltFlow<T> extends ie.a_2<T> {
    public final p_2<FlowCollector<? super T>, md.d_2<? super jd.i_2>, Object> block;

    public BuiltFlow(p_2<? super FlowCollector<? super T>, ? super md.d_2<? super jd.i_2>, ? extends Object> function2) {
        // Unchecked cast through raw p_2 so the wildcard-typed function can be stored. No runtime
        // check happens.
        this.block = (p_2<FlowCollector<? super T>, md.d_2<? super jd.i_2>, Object>) (p_2) function2;
    }
}
