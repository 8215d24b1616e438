// Stand-in for an internal of ExoPlayer that the app/room/support/ResultRunnable fragment calls: the spherical surface view.
package f8;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Own stand-in for the player's spherical surface view: A is its surface, z the surface texture and
 * t the listeners told when the surface goes.
 */
public class j_2 {
    public Surface A;
    public SurfaceTexture z;
    public final CopyOnWriteArrayList<b_2> t = new CopyOnWriteArrayList<>();

    /** Told that the video surface is about to be released. */
    public interface b_2 {
        void v();
    }
}
