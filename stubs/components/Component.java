// Stand-in for an internal of Firebase components that the library/version fragment calls: a component and its builder.
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Own stand-in for a component: the type it provides, its dependencies, its kind (1 = into the
 * type's set) and its factory. builder(type) starts a Builder.
 */
public final class Component<T> {
    public final Class<T> type;
    public final List<Dependency> dependencies;
    public final int kind;
    public final ComponentFactory factory;

    Component(Class<T> type, List<Dependency> dependencies, int kind, ComponentFactory factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    /** e is the kind and f the factory; a adds a dependency and b builds the component. */
    public static final class Builder<T> {
        private final Class<T> type;
        private final List<Dependency> dependencies = new ArrayList<>();
        public int e;
        public ComponentFactory f;

        Builder(Class<T> type) {
            this.type = type;
        }

        public Builder<T> a(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> b() {
            if (f == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(type, Collections.unmodifiableList(dependencies), e, f);
        }
    }
}
