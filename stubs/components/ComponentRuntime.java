// Stand-in for an internal of Firebase components that the library/version fragment calls: the component container.
package components;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Own stand-in for a component container: a(type) gives the one instance of a type, f(type) every
 * instance registered into the type's set.
 */
public final class ComponentRuntime implements ComponentContainer {
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Set<Object>> sets = new HashMap<>();

    public <T> ComponentRuntime put(Class<T> type, T instance) {
        instances.put(type, instance);
        return this;
    }

    public ComponentRuntime addToSet(Class<?> type, Object instance) {
        sets.computeIfAbsent(type, k -> new HashSet<>()).add(instance);
        return this;
    }

    public Object a(Class<?> type) {
        return instances.get(type);
    }

    public Set f(Class<?> type) {
        return Collections.unmodifiableSet(sets.getOrDefault(type, Collections.emptySet()));
    }
}
