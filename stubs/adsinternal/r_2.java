// Stand-in for an internal of the Google Mobile Ads SDK that the app/ads/appopen fragment calls: the parameter writer.
package adsinternal;

import java.util.ArrayDeque;

/**
 * Own stand-in for the ads library's parameter writer: c hands every value of a queue, in order, to
 * the sink under one label, emptying the queue.
 */
public final class r_2 {
    public void c(wq0 sink, ArrayDeque<?> values, String label) {
        while (!values.isEmpty()) {
            sink.a(label, values.poll());
        }
    }
}
