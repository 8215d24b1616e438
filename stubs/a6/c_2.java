// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: one retry setting and its builder.
package a6;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Own stand-in for the value class of one retry setting, and b_2 its builder (c the flags).
 */
public final class c_2 extends f_2.a_2 {
    private final long delta;
    private final long maxAllowedDelay;
    private final Set<f_2.b_2> flags;

    c_2(long delta, long maxAllowedDelay, Set<f_2.b_2> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public long delta() {
        return delta;
    }

    @Override
    public long maxAllowedDelay() {
        return maxAllowedDelay;
    }

    @Override
    public Set<f_2.b_2> flags() {
        return flags;
    }

    public static final class b_2 extends f_2.a_2.a_3 {
        public Long a;
        public Long b;
        public Set c = Collections.emptySet();

        @Override
        public f_2.a_2.a_3 b(long delta) {
            this.a = delta;
            return this;
        }

        @Override
        public f_2.a_2.a_3 c() {
            this.b = 86400000L;
            return this;
        }

        @Override
        public f_2.a_2 a() {
            Objects.requireNonNull(a, "Missing required properties: delta");
            Objects.requireNonNull(b, "Missing required properties: maxAllowedDelay");
            return new c_2(a, b, c);
        }
    }
}
