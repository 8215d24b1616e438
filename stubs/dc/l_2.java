// Stand-in for an internal of Firebase components that the library/version fragment calls: a dependency.
package dc;

/**
 * Own stand-in for a component dependency: c(type) makes a required one.
 */
public final class l_2 {
    public final Class<?> type;

    private l_2(Class<?> type) {
        this.type = type;
    }

    public static l_2 c(Class<?> type) {
        return new l_2(type);
    }
}
