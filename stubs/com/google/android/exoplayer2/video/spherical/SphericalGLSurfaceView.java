// Stand-in for an internal of ExoPlayer that the app/room/support/ResultRunnable fragment calls: the spherical surface view.
package com.google.android.exoplayer2.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Own stand-in for the player's spherical surface view: A is its surface, z the surface texture and
 * t the listeners told when the surface goes.
 */
public class SphericalGLSurfaceView {
    public Surface A;
    public SurfaceTexture z;
    public final CopyOnWriteArrayList<VideoSurfaceListener> t = new CopyOnWriteArrayList<>();

    /** Told that the video surface is about to be released. */
    public interface VideoSurfaceListener {
        void v();
    }
}
