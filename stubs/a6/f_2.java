// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the scheduler configuration.
package a6;

import java.util.Set;

/**
 * Own stand-in for the transport scheduler's configuration: a_2 is the retry setting of one
 * priority, built through a_2.a(); b_2 the conditions a job may wait for.
 */
public abstract class f_2 {
    public enum b_2 {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public abstract static class a_2 {
        public abstract long delta();

        public abstract long maxAllowedDelay();

        public abstract Set<b_2> flags();

        public static a_3 a() {
            return new c_2.b_2();
        }

        /** b sets the delta, c the longest allowed delay of one day, a builds. */
        public abstract static class a_3 {
            public abstract a_3 b(long delta);

            public abstract a_3 c();

            public abstract a_2 a();
        }
    }
}
