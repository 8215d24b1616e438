// Stand-in for an internal of Firebase components that the library/version fragment calls: a factory of one value.
package dc;

/**
 * Own stand-in for a factory that always gives the same value.
 */
public final class a_2 implements e_2 {
    public final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    @Override
    public Object b(c_2 container) {
        return value;
    }
}
