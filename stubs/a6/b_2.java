// Stand-in for an internal of the Google transport runtime (datatransport) that the library/version/WebViewSignalGenerator fragment calls: the scheduler configuration's value class.
package a6;

import java.util.Map;

/**
 * Own stand-in for the scheduler configuration's value class: the clock and the retry setting of
 * each priority.
 */
public final class b_2 extends f_2 {
    public final d6.a_2 clock;
    public final Map<r5.d_2, f_2.a_2> values;

    public b_2(d6.a_2 clock, Map<r5.d_2, f_2.a_2> values) {
        this.clock = clock;
        this.values = values;
    }
}
