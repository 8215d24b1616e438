// Stand-in for an internal of the Lottie library that the app/room/support/ResultRunnable fragment calls: a loading task.
package lottie;

import com.airbnb.lottie.LottieListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Own stand-in for an animation loading task: successListeners holds the success listeners,
 * failureListeners the failure listeners and result the result once it is set.
 */
public final class LottieTask {
    public final Set<LottieListener<Object>> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener<Object>> failureListeners = new LinkedHashSet<>();
    public volatile LottieResult result;
}
