package flow;

import vd.r_2;

public final class FirstValueCollector implements FlowCollector<Object> {
    public final r_2 holder;

    public FirstValueCollector(r_2 holder) {
        this.holder = holder;
    }

    @Override
    public final Object emit(Object value, md.d_2<? super jd.i_2> continuation) {
        // Stores the value, then always throws je.a_2 carrying this collector, so emit never
        // returns normally.
        this.holder.t = value;
        throw new je.a_2(this);
    }
}
