// Stand-in for an internal of Firebase components that the library/version fragment calls: a component and its builder.
package dc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Own stand-in for a component: the type it provides, its dependencies, its kind (1 = into the
 * type's set) and its factory. c(type) starts a b_3 builder.
 */
public final class b_2<T> {
    public final Class<T> type;
    public final List<l_2> dependencies;
    public final int kind;
    public final e_2 factory;

    b_2(Class<T> type, List<l_2> dependencies, int kind, e_2 factory) {
        this.type = type;
        this.dependencies = dependencies;
        this.kind = kind;
        this.factory = factory;
    }

    public static <T> b_3<T> c(Class<T> type) {
        return new b_3<>(type);
    }

    /** e is the kind and f the factory; a adds a dependency and b builds the component. */
    public static final class b_3<T> {
        private final Class<T> type;
        private final List<l_2> dependencies = new ArrayList<>();
        public int e;
        public e_2 f;

        b_3(Class<T> type) {
            this.type = type;
        }

        public b_3<T> a(l_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        public b_2<T> b() {
            if (f == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new b_2<>(type, Collections.unmodifiableList(dependencies), e, f);
        }
    }
}
