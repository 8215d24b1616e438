// Stand-in for an internal of Firebase components that the library/version fragment calls: a factory of one value.
package components;



/**
 * Own stand-in for a factory that always gives the same value.
 */
public final class ValueFactory implements ComponentFactory {
    public final Object value;

    public ValueFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object b(ComponentContainer container) {
        return value;
    }
}
