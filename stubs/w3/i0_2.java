// Stand-in for an internal of the Lottie library that the app/room/support/ResultRunnable fragment calls: a loading task.
package w3;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Own stand-in for an animation loading task: a holds the success listeners, b the failure
 * listeners and d the result once it is set.
 */
public final class i0_2 {
    public final Set<e0_2> a = new LinkedHashSet<>();
    public final Set<e0_2> b = new LinkedHashSet<>();
    public volatile h0_2 d;
}
