// Stand-in for an internal of ExoPlayer that the app/room/support/TargetArgRunnable fragment calls: the DRM session listener.
package j6;

/**
 * Own stand-in for the player's DRM session listener: W(windowIndex, mediaPeriodId) reports one
 * event for the entry a_2 names.
 */
public interface k_2 {
    void W(int windowIndex, Object mediaPeriodId);

    final class a_2 {
        public final int a;
        public final Object b;

        public a_2(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
