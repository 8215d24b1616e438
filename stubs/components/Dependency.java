// Stand-in for an internal of Firebase components that the library/version fragment calls: a dependency.
package components;

/**
 * Own stand-in for a component dependency: c(type) makes a required one.
 */
public final class Dependency {
    public final Class<?> type;

    private Dependency(Class<?> type) {
        this.type = type;
    }

    public static Dependency c(Class<?> type) {
        return new Dependency(type);
    }
}
